// Stand-in for com.google.android.material.behavior.SwipeDismissBehavior (Material, not served here): the fields and checks the dead dismiss lambdas read.
package com.google.android.material.behavior;

import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.customview.widget.ViewDragHelper;

public class SwipeDismissBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public static final int SWIPE_DIRECTION_START_TO_END = 0, SWIPE_DIRECTION_END_TO_START = 1, SWIPE_DIRECTION_ANY = 2;
    public ViewDragHelper viewDragHelper;
    public OnDismissListener listener;
    public int swipeDirection = SWIPE_DIRECTION_ANY;

    public boolean canSwipeDismissView(View view) { return true; }

    public interface OnDismissListener {
        void onDismiss(View view);

        void onDragStateChanged(int state);
    }
}
