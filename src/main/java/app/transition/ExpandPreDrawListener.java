/*
 * Runs one check just before a view is drawn for the first time after being attached.
 */
package app.transition;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

import com.google.android.material.expandable.ExpandableWidget;

public final class ExpandPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final ExpandableBehavior behavior;

    public final View anchor;
    public final int expandedState;
    public final ExpandableWidget fabView;

    public ExpandPreDrawListener(ExpandableBehavior expandableBehavior, View anchor, int expandedState, ExpandableWidget widget) {
        this.behavior = expandableBehavior;
        this.anchor = anchor;
        this.expandedState = expandedState;
        this.fabView = widget;
    }

    @Override
    public final boolean onPreDraw() {
        View view = this.anchor;
        // Removes itself first, so it runs at most once per registration, even if the condition
        // below fails.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        ExpandableBehavior expandableBehavior = this.behavior;
        // Acts only when the behavior's field `a` equals the captured state. The widget is cast to
        // both View and FloatingActionButton, so it must be a FloatingActionButton.
        if (expandableBehavior.a == this.expandedState) {
            ExpandableWidget widget = this.fabView;
            expandableBehavior.w(
                (View) widget,
                view,
                ((FloatingActionButton) widget).isExpanded(),
                false);
        }
        // Returning false cancels the current draw pass, so the frame is drawn again with the
        // updated state.
        return false;
    }
}
