// Stand-in for com.google.android.material.appbar.AppBarLayout (Material, not served here): a vertical bar the CoordinatorLayout stand-in keeps scrolling content below.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class AppBarLayout extends LinearLayout {
    public AppBarLayout(Context context) { this(context, null); }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isLiftOnScroll() { return false; }

    public boolean setLiftedState(boolean lifted) { return false; }

    public boolean shouldLift(View defaultScrollingView) { return false; }

    public static class BaseBehavior<T extends AppBarLayout> extends behavior.ScrollingHeaderBehavior<T> {
        public BaseBehavior() {}

        public BaseBehavior(Context context, AttributeSet attrs) { super(context, attrs); }

        // Renamed private steps of the library (snap to child, first scrolling child) that a dead scroll runnable calls.
        public void G(CoordinatorLayout parent, T appBarLayout) {}

        public static View D(CoordinatorLayout parent) { return null; }
    }

    public static class Behavior extends BaseBehavior<AppBarLayout> {
        public Behavior() {}

        public Behavior(Context context, AttributeSet attrs) { super(context, attrs); }
    }

    public static class ScrollingViewBehavior extends CoordinatorLayout.Behavior<View> {
        public ScrollingViewBehavior() {}

        public ScrollingViewBehavior(Context context, AttributeSet attrs) { super(context, attrs); }
    }
}
