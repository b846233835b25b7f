// Stand-in for com.google.android.material.card.MaterialCardView (Material, not served here): a CardView with a stroke.
package com.google.android.material.card;

import android.content.Context;
import android.util.AttributeSet;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.TypedArrayUtils;

public class MaterialCardView extends CardView {
    private int strokeColor, strokeWidth;

    public MaterialCardView(Context context) { this(context, null); }

    public MaterialCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeColor = TypedArrayUtils.getNamedColor(context, attrs, "strokeColor", 0);
        strokeWidth = (int) TypedArrayUtils.getNamedDimension(context, attrs, "strokeWidth", 0);
        shape.setStroke(strokeWidth, strokeColor);
    }

    public void setStrokeColor(int strokeColor) { this.strokeColor = strokeColor; shape.setStroke(strokeWidth, strokeColor); }

    public void setStrokeWidth(int strokeWidth) { this.strokeWidth = strokeWidth; shape.setStroke(strokeWidth, strokeColor); }
}
