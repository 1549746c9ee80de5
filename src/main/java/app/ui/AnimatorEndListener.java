package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import java.lang.reflect.Field;

import com.google.android.gms.internal.ads.AnimationEndAction;
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;

/**
 * kind picks the owner type: 0 ActionBarOverlayLayout, 1 AnimationEndAction, 2 HideBottomViewOnScrollBehavior,
 * and any kind above 3 ExpandableTransformationBehavior.
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object owner;

    public AnimatorEndListener(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            // Cancel clears the current animator and the fling flag exactly as end does, so a
            // cancelled animation leaves the layout in the same state as a finished one.
            case 0:
                setField(ActionBarOverlayLayout.class, this.owner, "mCurrentActionBarTopAnimator", null);
                setField(ActionBarOverlayLayout.class, this.owner, "mAnimatingForFling", false);
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        int i = this.kind;
        Object obj = this.owner;
        switch (i) {
            case 0:
                setField(ActionBarOverlayLayout.class, obj, "mCurrentActionBarTopAnimator", null);
                setField(ActionBarOverlayLayout.class, obj, "mAnimatingForFling", false);
                return;
            case 1:
                ((AnimationEndAction) obj).onAnimationEnd();
                // The listener detaches after its first end, so a() runs only once even if the
                // animator is started again.
                animator.removeListener(this);
                return;
            case 2:
                setField(HideBottomViewOnScrollBehavior.class, obj, "currentAnimator", null);
                return;
            case 3:
                obj.getClass();
                throw null;
            default:
                ((ExpandableTransformationBehavior) obj).getClass();
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        int i = this.kind;
        Object obj = this.owner;
        switch (i) {
            case 3:
                obj.getClass();
                throw null;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    // The libraries keep these fields private and have no setter for them, so they are written
    // reflectively, as the libraries' own listeners write them.
    private static void setField(Class<?> owner, Object target, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
