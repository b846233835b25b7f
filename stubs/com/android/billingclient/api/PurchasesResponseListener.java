// Stand-in for com.android.billingclient.api.PurchasesResponseListener (Play Billing 7, not served here).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List list);
}
