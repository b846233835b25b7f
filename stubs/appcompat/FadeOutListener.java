// Declaration of AppCompat's action-mode fade-out listener (renamed R8 group): does nothing.
package appcompat;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

public class FadeOutListener implements ViewPropertyAnimatorListener {
    public FadeOutListener(Object owner, int kind) {
    }

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
