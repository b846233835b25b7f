package app.callbacks;

import app.billing.BillingManager;
import app.billing.BillingTask;
import app.billing.ProductsCallback;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.List;

/** Kind 9: a purchase was acknowledged -> restore and tell the listeners. Kind 10: the product asked for was loaded -> cache it and buy it. */
public final class BillingCallback implements AcknowledgePurchaseResponseListener, ProductsCallback {
    public final int kind;
    public final BillingManager manager;
    public final Object arg;

    public BillingCallback(int kind, BillingManager manager, Object arg) {
        this.kind = kind;
        this.manager = manager;
        this.arg = arg;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult result) {
        if (result.getResponseCode() != 0) return;
        manager.restoreOwnedPurchases();
        List<String> products = ((Purchase) arg).getProducts();
        String productId = products.isEmpty() ? "" : products.get(0);
        if (!manager.listeners.isEmpty()) manager.mainHandler.post(new BillingTask(manager, productId));
    }

    @Override
    public void onProductsLoaded(List list) {
        if (list == null || list.isEmpty()) return;
        ProductDetails details = (ProductDetails) list.get(0);
        manager.detailsCache.put(details.getProductId(), details);
        manager.launchBillingFlow(details);
    }
}
