package holders;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of the sale-off layout (activity_sale_off) that SaleOffActivity and its listeners use. */
public final class SaleOffViews {
    public Button primaryButton;
    public Button secondaryButton;
    public LinearLayout featureList;
    public TextView detailText;
    public TextView saleOffPrice;
    public TextView lifetimePrice;
}
