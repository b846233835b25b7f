/*
 * Receives product details lists in a two-step chain. Mode 0 handles subscription results and then
 * queries two in-app products with a mode 1 callback; mode 1 handles those in-app results. Each
 * step replaces the manager's matching detail list, caches every ProductDetails by product id and
 * republishes the product items. The first pass builds items from subscriptions only and the
 * second from both lists. The cache filled here is what the purchase query later reads to find
 * subscription billing periods.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.billingclient.api.ProductDetails;

import java.util.Arrays;
import java.util.List;

import app.ads.AppUtils;

public final class ProductQueryCallback implements ProductsCallback {
    public final int mode;
    public final BillingManager manager;

    public ProductQueryCallback(BillingManager manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }

    @Override
    public void onProductsLoaded(List list) {
        BillingManager billingManager;
        switch (this.mode) {
            case 0:
                billingManager = this.manager;
                billingManager.subscriptionDetails.clear();
                // Clearing before adding makes a repeated query replace the list instead of
                // appending duplicates; a product whose id is already cached overwrites the
                // earlier entry.
                billingManager.subscriptionDetails.addAll(list);
                for (ProductDetails productDetails : (List<ProductDetails>) list) {
                    String productId = productDetails.getProductId();
                    billingManager.detailsCache.put(productId, productDetails);
                }
                // The in-app list is passed as null because it has not been queried yet in this
                // chain; the in-app query below starts only now, so mode 1 can combine both lists.
                billingManager.onProductsLoaded(billingManager.buildProductItems(billingManager.subscriptionDetails, null));
                billingManager.queryProducts(Arrays.asList(BillingManager.buildProductQuery("lifetime_unlock", "inapp"), BillingManager.buildProductQuery("tube_saleoff", "inapp")), new ProductQueryCallback(billingManager, 1));
                break;
            default:
                billingManager = this.manager;
                billingManager.inAppDetails.clear();
                billingManager.inAppDetails.addAll(list);
                for (ProductDetails productDetails2 : (List<ProductDetails>) list) {
                    String productId2 = productDetails2.getProductId();
                    billingManager.detailsCache.put(productId2, productDetails2);
                }
                billingManager.onProductsLoaded(billingManager.buildProductItems(billingManager.subscriptionDetails, billingManager.inAppDetails));
                // Open the purchase screen once per run, from the second launch on, for non-premium users.
                if (!billingManager.restoreInProgress && billingManager.targetClass != null && !billingManager.purchaseFlowActive && !AppUtils.isSupported()) {
                    int i = billingManager.prefs.getInt("launch_count", 0);
                    // Example: with launch_count 3 and a tracked activity of a different class, or
                    // none tracked, the target screen opens; with launch_count 1 nothing happens.
                    if (i >= 2) {
                        Activity activity = billingManager.activity;
                        if (activity == null || activity.getClass() != billingManager.targetClass) {
                            Class cls = billingManager.targetClass;
                            Context context = billingManager.appContext;
                            // Starting from the application context works even when no activity is
                            // tracked.
                            Intent intent = new Intent(context, (Class<?>) cls);
                            intent.addFlags(335544320);
                            context.startActivity(intent);
                            billingManager.restoreInProgress = true;
                            Log.d("BillingV7", "Auto-opened PurchaseActivity on launch #" + i);
                            break;
                        }
                    }
                }
                break;
        }
    }
}
