// Stand-in for com.google.android.material.floatingactionbutton.FloatingActionButton (Material, not served here): a round raised ImageButton that shows and hides.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context) { this(context, null); }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        TypedValue color = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorAccent, color, true);
        GradientDrawable oval = new GradientDrawable();
        oval.setShape(GradientDrawable.OVAL);
        oval.setColor(color.resourceId != 0 ? context.getColor(color.resourceId) : color.data);
        setBackground(oval);
        setScaleType(ScaleType.CENTER);
        setMinimumWidth((int) (56 * d));
        setMinimumHeight((int) (56 * d));
        setElevation(6 * d);
    }

    public void show() { setVisibility(VISIBLE); }

    public void hide() { setVisibility(GONE); }

    public boolean isExpanded() { return false; }
}
