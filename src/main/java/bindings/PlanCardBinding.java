package bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of the selected-plan card inside activity_purchase. */
public final class PlanCardBinding {
    public final LinearLayout featuresLayout;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView priceText;

    public PlanCardBinding(LinearLayout featuresLayout, TextView subtitleText, TextView titleText, TextView priceText) {
        this.featuresLayout = featuresLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.priceText = priceText;
    }
}
