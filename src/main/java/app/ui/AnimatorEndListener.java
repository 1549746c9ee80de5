package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.gms.internal.ads.ae1;
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;

import textutil.HtmlUtils;

/**
 * kind picks the owner type: 0 ActionBarOverlayLayout, 1 ae1, 2 HideBottomViewOnScrollBehavior,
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
            // Cancel clears S and G exactly as end does, so a cancelled animation leaves the
            // layout in the same state as a finished one.
            case 0:
                ((ActionBarOverlayLayout) this.owner).S = null;
                ((ActionBarOverlayLayout) this.owner).G = false;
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
                ((ActionBarOverlayLayout) obj).S = null;
                ((ActionBarOverlayLayout) obj).G = false;
                return;
            case 1:
                ((ae1) obj).a();
                // The listener detaches after its first end, so a() runs only once even if the
                // animator is started again.
                animator.removeListener(this);
                return;
            case 2:
                ((HideBottomViewOnScrollBehavior) obj).c = null;
                return;
            case 3:
                HtmlUtils.inspect(obj);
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
                HtmlUtils.inspect(obj);
                throw null;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
