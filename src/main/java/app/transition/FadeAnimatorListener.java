/*
 * Swaps which of two views is showing around an animation. With show true, it sets the views at
 * the start. With show false, it sets them at the end.
 */
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class FadeAnimatorListener extends AnimatorListenerAdapter {
    public final boolean show;
    public final View hiddenView;
    public final View revealView;

    public FadeAnimatorListener(boolean show, View view, View view2) {
        this.show = show;
        this.hiddenView = view;
        this.revealView = view2;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!this.show) {
            // 4 is View.INVISIBLE, so the hidden view keeps its layout space. The reveal view is
            // made fully opaque and set to 0, which is View.VISIBLE.
            this.hiddenView.setVisibility(4);
            this.revealView.setAlpha(1.0f);
            this.revealView.setVisibility(0);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        if (this.show) {
            this.hiddenView.setVisibility(0);
            // Makes the reveal view transparent and invisible while the hidden view becomes
            // visible for the animation.
            this.revealView.setAlpha(0.0f);
            this.revealView.setVisibility(4);
        }
    }
}
