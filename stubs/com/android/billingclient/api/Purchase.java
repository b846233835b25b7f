// Stand-in for com.android.billingclient.api.Purchase (Play Billing 7, not served here): an owned product.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class Purchase {
    private final String productId;
    private final long purchaseTime;
    private final boolean acknowledged;

    Purchase(String productId, long purchaseTime, boolean acknowledged) {
        this.productId = productId;
        this.purchaseTime = purchaseTime;
        this.acknowledged = acknowledged;
    }

    public int getPurchaseState() {
        return 1;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getPurchaseToken() {
        return "token-" + productId;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }
}
