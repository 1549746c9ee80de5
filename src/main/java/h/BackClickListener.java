/*
 * Sends every click to PrivacyPolicy's onBackPressed. code is stored but not read, so target must
 * be a PrivacyPolicy or the click throws ClassCastException.
 */
package h;

import android.view.View;

import my.name.facts.PrivacyPolicy;

/**
 * The app's click listener; code fixes the target's type. 4: PrivacyPolicy's back button, which
 * goes back.
 */
public final class BackClickListener implements View.OnClickListener {
    public final int code;
    public final Object target;

    public BackClickListener(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        ((PrivacyPolicy) target).onBackPressed();
    }
}
