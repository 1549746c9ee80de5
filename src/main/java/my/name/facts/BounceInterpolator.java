/*
 * Damped-oscillation timing curve for view animations; every type value returns the same formula.
 */
package my.name.facts;

import android.view.animation.Interpolator;

public final class BounceInterpolator implements Interpolator {
    public final int type;

    public BounceInterpolator(int type) {
        this.type = type;
    }


    @Override
    public final float getInterpolation(float time) {
        // Bounce logic
        switch (type) {
            default:
                // 1 − e^(−t/0.2)·cos(5t): t=0 gives 0, t=0.5 about 1.07 (overshoot), t=1 about
                // 0.998.
                return (float) (-1 * Math.pow(Math.E, -time / (0.2)) *
                        Math.cos(5 * time) + 1);
            case 0:
                return (float) (-1 * Math.pow(Math.E, -time / (0.2)) *
                        Math.cos(5 * time) + 1);

        }


    }

}
