// Stand-in for com.android.billingclient.api.BillingClient (Play Billing 7, not served here): connects, serves a fixed catalogue, owns nothing (tests may add to ownedProductIds), and a billing flow ends user-cancelled.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class BillingClient {
    /** Products the (test) user owns; empty: the user has bought nothing. */
    public static final List<String> ownedProductIds = new ArrayList<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    private static ProductDetails catalogue(String id) {
        switch (id) {
            case "sub_weekly": return new ProductDetails(id, ProductType.SUBS, "Weekly", "$2.99", 2_990_000L, "USD", "P1W");
            case "sub_monthly": return new ProductDetails(id, ProductType.SUBS, "Monthly", "$6.99", 6_990_000L, "USD", "P1M");
            case "sub_yearly": return new ProductDetails(id, ProductType.SUBS, "Yearly", "$29.99", 29_990_000L, "USD", "P1Y");
            case "lifetime_unlock": return new ProductDetails(id, ProductType.INAPP, "Lifetime", "$49.99", 49_990_000L, "USD", null);
            case "tube_saleoff": return new ProductDetails(id, ProductType.INAPP, "Lifetime sale", "$19.99", 19_990_000L, "USD", null);
            default: return null;
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public void endConnection() {
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            ProductDetails details = catalogue(product.productId);
            if (details != null && details.getProductType().equals(product.productType)) found.add(details);
        }
        main.post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.OK), found));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> owned = new ArrayList<>();
        for (String id : ownedProductIds) {
            ProductDetails details = catalogue(id);
            if (details != null && details.getProductType().equals(params.productType)) owned.add(new Purchase(id, System.currentTimeMillis(), true));
        }
        // Owned purchases come from the local cache: they answer before a product query still on its way.
        main.postAtFrontOfQueue(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), owned));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String id = params.productDetailsParamsList.get(0).productDetails.getProductId();
        if (ownedProductIds.contains(id)) {
            List<Purchase> bought = new ArrayList<>();
            bought.add(new Purchase(id, System.currentTimeMillis(), false));
            main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK), bought));
        } else {
            main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
        }
        return result(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK)));
    }
}
