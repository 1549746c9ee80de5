// Stands in for a library type whose name R8 scrambled (not part of the ads SDK; its library is not identified): what
// app.ui.AnimatorEndListener's kind 1 runs once when its animation ends.
package com.google.android.gms.internal.ads;

public interface AnimationEndAction {
    void onAnimationEnd();
}
