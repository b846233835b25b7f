/*
 * Works out the user's entitlement from two chained purchase queries and stores the result on the
 * BillingManager. Mode 0 scans in-app purchases for either one-time product, then queries
 * subscriptions with a mode 1 callback that shares the same one-element arrays, so both steps
 * write to the same flags, plan name and expiry. Mode 1 marks any purchased subscription,
 * estimates its next renewal from cached product details, and then copies the combined state into
 * the manager. The second constructor takes the two flag arrays in the opposite order, and that is
 * how the arrays swap roles between the steps.
 */
package app.billing;

import android.util.Log;


import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.Iterator;
import java.util.List;

public final class PurchaseQueryCallback implements PurchasesResponseListener {
    public final int mode;
    public final BillingManager manager;
    /**
     * These one-element arrays act as shared mutable boxes passed from the first step to the
     * second.
     */
    public final boolean[] premiumFlags;
    public final String[] planNames;
    public final boolean[] resultFlags;
    public final Long[] expiries;

    public PurchaseQueryCallback(BillingManager manager, boolean[] premiumFlags, String[] planNames, boolean[] resultFlags, Long[] expiries) {
        this.mode = 0;
        this.manager = manager;
        this.premiumFlags = premiumFlags;
        this.planNames = planNames;
        this.resultFlags = resultFlags;
        this.expiries = expiries;
    }

    public PurchaseQueryCallback(BillingManager manager, boolean[] premiumFlags, boolean[] resultFlags, String[] planNames, Long[] expiries) {
        this.mode = 1;
        this.manager = manager;
        this.premiumFlags = premiumFlags;
        this.resultFlags = resultFlags;
        this.planNames = planNames;
        this.expiries = expiries;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        BillingManager billingManager;
        Long l;
        switch (this.mode) {
            case 0:
                BillingManager manager = this.manager;
                manager.getClass();
                boolean[] zArr = this.premiumFlags;
                String[] strArr = this.planNames;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Purchase purchase = (Purchase) it.next();
                        // State 1 is the billing library's purchased state, so pending purchases
                        // do not count.
                        if (purchase.getPurchaseState() == 1) {
                            List products = purchase.getProducts();
                            // Either one-time product makes the user premium and reports the plan
                            // as lifetime_unlock, even when the purchase was tube_saleoff.
                            if (products != null && (products.contains("lifetime_unlock") || products.contains("tube_saleoff"))) {
                                zArr[0] = true;
                                strArr[0] = "lifetime_unlock";
                            }
                        }
                    }
                }
                QueryPurchasesParams build = QueryPurchasesParams.newBuilder().setProductType("subs").build();
                // The argument order swaps the flags: this step's premiumFlags becomes the next
                // step's resultFlags and the reverse, so a one-time purchase sets only the value
                // that ends up in purchaseFlowActive.
                PurchaseQueryCallback purchaseQueryCallback = new PurchaseQueryCallback(manager, this.resultFlags, zArr, strArr, this.expiries);
                manager.billingClient.queryPurchasesAsync(build, purchaseQueryCallback);
                return;
            default:
                billingManager = this.manager;
                billingManager.getClass();
                boolean[] zArr2 = this.premiumFlags;
                boolean[] zArr3 = this.resultFlags;
                String[] strArr2 = this.planNames;
                Long[] lArr = this.expiries;
                if (list != null) {
                    for (Purchase purchase2 : (List<Purchase>) list) {
                        // In this chain only a purchased subscription writes zArr2, which becomes
                        // saleOffRequested, while zArr3, which becomes purchaseFlowActive, is set
                        // by either kind of purchase.
                        if (purchase2.getPurchaseState() == 1) {
                            zArr2[0] = true;
                            zArr3[0] = true;
                            // A plan already named, for example by a lifetime purchase in the
                            // first step, is kept; otherwise the first product id of the first
                            // purchased subscription is used.
                            if (strArr2[0] == null) {
                                List products2 = purchase2.getProducts();
                                if (products2 != null && !products2.isEmpty()) {
                                    strArr2[0] = (String) products2.get(0);
                                }
                            }
                            l = null;
                            List products3 = purchase2.getProducts();
                            if (products3 != null && !products3.isEmpty()) {
                                String str = (String) products3.get(0);
                                // Expiry is estimated only for products cached by the product
                                // query with type subs; any other purchase contributes no expiry.
                                ProductDetails productDetails = (ProductDetails) billingManager.detailsCache.get(str);
                                if (productDetails != null && "subs".equals(productDetails.getProductType())) {
                                    ProductDetails.SubscriptionOfferDetails findSubscriptionOffer = BillingManager.findSubscriptionOffer(productDetails);
                                    if (findSubscriptionOffer != null && findSubscriptionOffer.getPricingPhases() != null && !findSubscriptionOffer.getPricingPhases().getPricingPhaseList().isEmpty()) {
                                        List pricingPhaseList = findSubscriptionOffer.getPricingPhases().getPricingPhaseList();
                                        long j = 0;
                                        // The last pricing phase is taken as the recurring billing
                                        // period.
                                        String billingPeriod = ((ProductDetails.PricingPhase) pricingPhaseList.get(pricingPhaseList.size() - 1)).getBillingPeriod();
                                        // Billing period in ISO 8601 form (PnW, PnM, PnY) converted to milliseconds.
                                        long j2 = 0;
                                        if (billingPeriod != null) {
                                            try {
                                                // Example: P1Y gives round(365.2425) = 365 days; P1M
                                                // gives round(30.4375) = 30 days, or 2,592,000,000
                                                // ms; P2W gives 2 × 604,800,000 = 1,209,600,000 ms.
                                                // Any other suffix or a non-numeric count leaves 0,
                                                // and then no expiry is set.
                                                if (!billingPeriod.startsWith("P") || !billingPeriod.endsWith("W")) {
                                                    if (!billingPeriod.startsWith("P") || !billingPeriod.endsWith("M")) {
                                                        if (billingPeriod.startsWith("P")) {
                                                            if (billingPeriod.endsWith("Y")) {
                                                                j2 = Math.round(Integer.parseInt(billingPeriod.substring(1, billingPeriod.length() - 1)) * 365.2425) * 86400000;
                                                            }
                                                        }
                                                    } else {
                                                        j2 = Math.round(Integer.parseInt(billingPeriod.substring(1, billingPeriod.length() - 1)) * 30.4375) * 86400000;
                                                    }
                                                } else {
                                                    j2 = Integer.parseInt(billingPeriod.substring(1, billingPeriod.length() - 1)) * 604800000L;
                                                }
                                            } catch (Throwable unused) {
                                            }
                                        }
                                        if (j2 > 0) {
                                            // Expiry is the first period boundary after now, counted from the purchase time.
                                            long purchaseTime = purchase2.getPurchaseTime();
                                            long currentTimeMillis = System.currentTimeMillis();
                                            if (currentTimeMillis <= purchaseTime) {
                                                // A purchase time at or after now still gets exactly
                                                // one full period.
                                                j = purchaseTime + j2;
                                            } else {
                                                long j3 = currentTimeMillis - purchaseTime;
                                                // Ceiling division rounds elapsed time up to whole
                                                // periods. Example: with a 30-day period and a
                                                // purchase 45 days ago, (45d + 30d − 1 ms) / 30d =
                                                // 2, so expiry is purchase time + 60 days; exactly
                                                // 30 days elapsed gives 1, which is purchase time +
                                                // 30 days.
                                                j = (((j3 + j2) - 1) / j2) * j2 + purchaseTime;
                                            }
                                            l = Long.valueOf(j);
                                        }
                                    }
                                }
                            }
                            // Across several subscriptions the latest expiry wins.
                            if (l != null && (lArr[0] == null || l.longValue() > lArr[0].longValue())) {
                                lArr[0] = l;
                            }
                        }
                    }
                }
                String str2 = strArr2[0];
                // The manager's fields are written only here, after both queries, so they change
                // together once per refresh.
                billingManager.pendingProductId = str2;
                billingManager.saleOffRequested = zArr2[0];
                billingManager.purchaseFlowActive = zArr3[0];
                // Expiry is dropped when isOneTimeProduct accepts the plan, so a lifetime plan
                // carries no timestamp even if a subscription expiry was found.
                billingManager.pendingTimestamp = BillingManager.isOneTimeProduct(str2) ? null : lArr[0];
                Log.d("BillingV7", "state premium=" + billingManager.purchaseFlowActive + " subAct=" + billingManager.saleOffRequested + " plan=" + billingManager.pendingProductId + " exp=" + billingManager.pendingTimestamp);
                return;

        }

    }
}
