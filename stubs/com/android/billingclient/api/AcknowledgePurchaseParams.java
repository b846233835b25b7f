// Stand-in for com.android.billingclient.api.AcknowledgePurchaseParams (Play Billing 7, not served here): the purchase to acknowledge (the stand-in keeps nothing).
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        // The stand-in acknowledges whatever it is given: the token is not kept.
        public Builder setPurchaseToken(String purchaseToken) {
            return this;
        }

        public AcknowledgePurchaseParams build() {
            return new AcknowledgePurchaseParams();
        }
    }
}
