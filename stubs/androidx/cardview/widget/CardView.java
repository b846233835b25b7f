// Stand-in for androidx.cardview.widget.CardView (AndroidX, not served here): a FrameLayout on a rounded, filled, raised background.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.core.content.res.TypedArrayUtils;

public class CardView extends FrameLayout {
    protected final GradientDrawable shape = new GradientDrawable();

    public CardView(Context context) { this(context, null); }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = context.getResources().getDisplayMetrics().density;
        shape.setColor(TypedArrayUtils.getNamedColor(context, attrs, "cardBackgroundColor", 0xFFFFFFFF));
        shape.setCornerRadius(TypedArrayUtils.getNamedDimension(context, attrs, "cardCornerRadius", 4 * d));
        if (getBackground() == null) setBackground(shape);
        setElevation(TypedArrayUtils.getNamedDimension(context, attrs, "cardElevation", d));
        setClipToOutline(true);
    }

    public void setCardBackgroundColor(int color) { shape.setColor(color); }
}
