/*
 * Adapts several listener interfaces to one object that holds four untyped values fixed at
 * construction. Each callback casts those values to the types its target expects and forwards
 * them, with its own arguments, to a static method. Only the product details response has logic of
 * its own here: it guards a one-shot delivery to a ProductsCallback with a shared flag and cancels
 * a DeferredCallback posted on the billing manager's main handler. Callers must pass the four
 * values in the order the served callback casts them, or a ClassCastException follows on delivery.
 */
package app.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.applovin.impl.d2_2;
import com.applovin.impl.g0_2;
import com.applovin.impl.j2_2;
import com.applovin.impl.k2_2;
import com.applovin.impl.n_2;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.t_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import app.peldero.DeferredCallback;

// Shared callback; what the four values hold depends on which interface is being served.
public final class MultiCallback implements ProductDetailsResponseListener, com.applovin.impl.d_2.b_2, k2_2.a_2,
        UserMessagingPlatform.OnConsentFormLoadSuccessListener, com.applovin.impl.sdk.d_2.a_2,
        com.applovin.impl.sdk.c_2.c_3 {
    /**
     * For product details these are, in order, the BillingManager, a one-element boolean flag, the
     * DeferredCallback to cancel and the ProductsCallback that receives the list.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public MultiCallback(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public void a(Activity activity) {
        com.applovin.impl.k.b((j2_2) first, (com.applovin.impl.m_2) second, (n_2) third, (com.applovin.impl.sdk.k) fourth, (MaxDebuggerAdUnitDetailActivity) activity);
    }

    @Override
    public void a(d2_2 entry, j2_2 item) {
        com.applovin.impl.k.c((com.applovin.impl.k) first, (com.applovin.impl.sdk.k) second, (com.applovin.impl.m_2) third, (n_2) fourth, entry, item);
    }

    @Override
    public void a(com.applovin.impl.sdk.ad.b_2 ad) {
        AppLovinAdServiceImpl.a((AppLovinAdServiceImpl) first, (AppLovinAdLoadListener) second, (JSONObject) third, (t_2) fourth, ad);
    }

    @Override
    public void a(com.applovin.impl.sdk.ad.b_2 ad, String str) {
        com.applovin.impl.sdk.d_2.a((com.applovin.impl.sdk.d_2) first, (com.applovin.impl.sdk.d_2.a_2) second, (com.applovin.impl.sdk.c_2.a_2) third, (t_2) fourth, ad, str);
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        com.applovin.impl.privacy.cmp.a_2.e((com.applovin.impl.privacy.cmp.a_2) first, (com.applovin.impl.privacy.cmp.a_2.a_3) second, (FormError) third, (g0_2) fourth, consentForm);
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List list) {
        BillingManager manager = (BillingManager) this.first;
        boolean[] answered = (boolean[]) this.second;
        // The flag is a one-element array, so every holder of it sees the same value; once it is
        // set, any later response is dropped and the ProductsCallback runs at most once per flag.
        if (!answered[0]) {
            answered[0] = true;
            // Cancelling the pending DeferredCallback on the main handler keeps it from running
            // after the real response has arrived.
            manager.mainHandler.removeCallbacks((DeferredCallback) this.third);
            if (list == null) {
                // A null list becomes an empty one, so the receiver never gets null from this
                // path.
                list = Collections.emptyList();
            }
            ((ProductsCallback) this.fourth).onProductsLoaded(list);
        }
    }
}
