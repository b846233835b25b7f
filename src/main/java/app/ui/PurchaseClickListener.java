/*
 * Click handler for the purchase screen's buttons, chosen by action: 0 closes the screen, and 1
 * and 2 both open the same page in a viewer. Action 3 starts buying the selected product, and any
 * other value asks the billing manager for a product refresh.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.android.billingclient.api.ProductDetails;
import com.galmeVia.videodownloadermastersaver.newui.PurchaseActivity;

import app.billing.BillingManager;
import app.billing.ProductInfo;

public final class PurchaseClickListener implements View.OnClickListener {
    public final int action;
    public final PurchaseActivity activity;

    public PurchaseClickListener(PurchaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PurchaseActivity pa = activity;
        switch (action) {
            case 0: {
                int i = PurchaseActivity.INITIAL_VALUE;
                pa.finish();
                break;
            }
            case 1: {
                int i = PurchaseActivity.INITIAL_VALUE;
                pa.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/home")));
                break;
            }
            case 2: {
                int i = PurchaseActivity.INITIAL_VALUE;
                pa.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/home")));
                break;
            }
            case 3: {
                ProductInfo selected = pa.selectedProduct;
                // With no product selected, the click does nothing.
                if (selected == null) {
                    return;
                }
                BillingManager bm = pa.billingManager;
                // The purchase starts only when the billing manager exists, is connected and holds
                // an activity; otherwise the click is ignored without feedback.
                if (bm != null && bm.connected && bm.activity != null) {
                    ProductDetails details = selected.details;
                    // A product without loaded ProductDetails is bought by id through
                    // purchaseProduct, and one with details goes straight to launchBillingFlow.
                    if (details == null) {
                        bm.purchaseProduct(selected.productId);
                    } else {
                        bm.launchBillingFlow(details);
                    }
                }
                break;
            }
            default: {
                // Sets pendingRefresh before asking for products; BillingHandler clears it when a
                // purchase update arrives.
                pa.pendingRefresh = true;
                BillingManager bm = pa.billingManager;
                if (bm != null) {
                    bm.refreshProducts();
                }
                return;
            }
        }
    }
}
