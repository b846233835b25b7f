// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior (Material, not served here): the state a dead settle runnable sets.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class BottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    private int state = 4;

    public BottomSheetBehavior() {}

    public BottomSheetBehavior(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setState(int state) { this.state = state; }
}
