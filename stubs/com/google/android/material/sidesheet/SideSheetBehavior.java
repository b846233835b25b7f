// Stand-in for com.google.android.material.sidesheet.SideSheetBehavior (Material, not served here): the fields the dead settle lambda reads.
package com.google.android.material.sidesheet;

import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.customview.widget.ViewDragHelper;

public class SideSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public ViewDragHelper viewDragHelper;
    public int state = 5;

    public void setStateInternal(int state) { this.state = state; }
}
