/*
 * Routes billing callbacks to one of two screens, chosen by kind: 0 means the host is the purchase
 * screen, and any other value means the sale-offer screen. The host activity is cast to the
 * matching class inside each callback. A handler built with a kind that does not match its
 * activity therefore fails with a ClassCastException on its first callback. Product lists are
 * passed on only for kind 0; the sale screen just logs them.
 */
package app.ui;

import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galmeVia.videodownloadermastersaver.R;
import com.galmeVia.videodownloadermastersaver.newui.PurchaseActivity;
import com.galmeVia.videodownloadermastersaver.newui.inapp.SaleOffActivity;

import java.util.ArrayList;

import app.ads.AppUtils;
import app.billing.BillingManager;
import app.billing.SaleOffDialogListener;
import app.dialog.DialogBuilder;

public final class BillingHandler {
    public final int kind;
    public final AppCompatActivity activity;

    public BillingHandler(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    public final void onProductsReady(ArrayList list) {
        switch (kind) {
            case 0: {
                PurchaseActivity.handleProductsReady((PurchaseActivity) activity, list);
                break;
            }
            default: {
                AppUtils.logDebug(SaleOffActivity.class, "onProductsReady");
                break;
            }
        }
    }

    public final void onPurchaseUpdate() {
        switch (kind) {
            case 0: {
                PurchaseActivity pa = (PurchaseActivity) activity;
                // Clears the flag that the refresh action in PurchaseClickListener sets before it
                // asks for products.
                pa.pendingRefresh = false;
                BillingManager bm = pa.billingManager;
                if (bm != null) {
                    // Owned purchases are restored only while the billing connection is up, but
                    // the product refresh below runs whatever the connection state.
                    if (bm.connected) {
                        bm.restoreOwnedPurchases();
                    }
                    BillingManager bm2 = pa.billingManager;
                    bm2.refreshProducts();
                }
                // The toast is shown even when the screen has no billing manager.
                Toast.makeText(pa, 2131952225, Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                AppUtils.logDebug(SaleOffActivity.class, "onPurchaseComplete");
                SaleOffActivity soa = (SaleOffActivity) activity;
                ((Button) soa.views.primaryButton).setEnabled(false);
                DialogBuilder builder = new DialogBuilder(soa);
                builder.setTitle(R.string.thanks);
                builder.setMessage(R.string.sale_purchase_done);
                builder.setCancelable(false);
                // Listener kind 0 handles the restart button and kind 1 the later button. Because
                // the dialog is not cancelable, these buttons are the way to close it.
                builder.setPositiveButton(R.string.sale_restart, new SaleOffDialogListener(soa, 0))
                        .setNegativeButton(R.string.maybe_later, new SaleOffDialogListener(soa, 1))
                        .show();
                break;
            }
        }
    }
}
