// Stand-in for com.google.android.material.transformation.ExpandableBehavior (Material, not served here): the state field and change hook a dead pre-draw listener uses (renamed as the first commit names them).
package com.google.android.material.transformation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ExpandableBehavior extends CoordinatorLayout.Behavior<View> {
    public int a;

    public ExpandableBehavior() {}

    public ExpandableBehavior(Context context, AttributeSet attrs) { super(context, attrs); }

    public abstract boolean w(View dependency, View child, boolean expanded, boolean animated);
}
