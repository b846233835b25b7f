package app.billing;

import android.view.View;
import android.widget.Button;

import com.galmeVia.videodownloadermastersaver.newui.inapp.SaleOffActivity;

/**
 * Click listener for the saleoff screen. Action 0 starts the saleoff purchase
 * via {@link BillingManager#purchaseProduct(String)}, or disables the button
 * once the sale has ended; any other action closes the screen.
 */
public final class SaleOffButtonListener implements View.OnClickListener {

    public final SaleOffActivity activity;
    public final int action;

    public SaleOffButtonListener(SaleOffActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final SaleOffActivity activity;
        switch (action) {
            case 0:
                activity = this.activity;
                int i = SaleOffActivity.DEFAULT_VALUE;
                BillingManager manager = BillingManager.instance;
                if (manager != null) {
                    if (!manager.isSaleOffActive()) {
                        ((Button) activity.views.primaryButton).setEnabled(false);
                    }
                    else {
                        manager.activity = activity;
                        manager.purchaseProduct("tube_saleoff");
                    }
                }
                break;
            default:
                activity = this.activity;
                int j = SaleOffActivity.DEFAULT_VALUE;
                activity.finish();
                break;
        }

    }
}
