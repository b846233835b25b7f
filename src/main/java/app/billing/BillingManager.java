/*
 * Wraps a Play Billing client. It connects on construction, queries subscription and one-time
 * product details, turns them into sorted ProductInfo items for listeners, launches purchase flows
 * and acknowledges completed purchases. Details found in subscriptionDetails, inAppDetails and
 * detailsCache let purchaseProduct launch at once; otherwise it queries the product first.
 * Listeners are held weakly, and product and purchase results reach them through runnables posted
 * to the main-thread handler. The connected flag gates purchaseProduct, querySubscriptions and
 * queryProducts. Sale timing is read from shared preferences on every call.
 */
package app.billing;

import app.peldero.DeferredCallback;
import app.ads.CallbackHandler;
import app.callbacks.BillingCallback;
import app.crashreport.DelayedCallback;
import app.ui.BillingHandler;
import app.util.ProductComparator;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;


import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.galmeVia.videodownloadermastersaver.newui.PurchaseActivity;

import java.lang.ref.WeakReference;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BillingManager implements PurchasesUpdatedListener {
    /**
     * Static and volatile, so a reference written by one thread is seen by others;
     * SaleOffButtonListener reads it and does nothing when it is null.
     */
    public static volatile BillingManager instance;
    /**
     * Listener deliveries and the query timeout are all posted through this handler on the main
     * looper.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Context appContext;
    public final BillingClient billingClient;
    public final SharedPreferences prefs;
    public Activity activity;
    /**
     * Checked before purchases and product queries; stop clears it.
     */
    public boolean connected = false;
    /**
     * Cleared together with inAppDetails at the start of querySubscriptions; findProductDetails
     * searches it first.
     */
    public final java.util.ArrayList<ProductDetails> subscriptionDetails = new java.util.ArrayList<>();
    public final java.util.ArrayList<ProductDetails> inAppDetails = new java.util.ArrayList<>();
    /** Cache of ProductDetails by product ID. */
    public final java.util.concurrent.ConcurrentHashMap<String, ProductDetails> detailsCache = new java.util.concurrent.ConcurrentHashMap<>();
    public boolean purchaseFlowActive = false;
    public boolean saleOffRequested = false;
    public String pendingProductId = null;
    public Long pendingTimestamp = null;
    public boolean restoreInProgress = false;
    public Class targetClass;
    public Class returnClass;
    /**
     * Weakly held listeners that are notified about loaded products and completed purchases.
     */
    public final CopyOnWriteArrayList<WeakReference<BillingHandler>> listeners = new CopyOnWriteArrayList<>();

    /**
     * Cached product list from the last {@link #onProductsLoaded} call.
     * Null until the first load completes. Used by
     * {@link #addListener} to deliver already-loaded products
     * to a late-arriving listener.
     */
    public ArrayList<ProductInfo> cachedProducts = null;

    /**
     * Drop listener references whose {@code get()} returns {@code null}.
     * Drops references, never invokes callbacks.
     */
    public final void removeClearedListeners() {
        // Removing inside the loop is allowed because a CopyOnWriteArrayList iterator walks a
        // snapshot and never throws ConcurrentModificationException.
        final CopyOnWriteArrayList<WeakReference<BillingHandler>> snapshot = listeners;
        for (final WeakReference<BillingHandler> ref : snapshot) {
            if (ref.get() == null) snapshot.remove(ref);
        }
    }

    /**
     * Cache the products and deliver them to any still-alive listeners on the main thread.
     */
    public final void onProductsLoaded(final ArrayList<ProductInfo> products) {
        // The copy keeps the cache apart from later changes to the caller's list. It is stored
        // even when there are no listeners, so a later addListener can still deliver it.
        cachedProducts = new ArrayList<>(products);
        if (listeners.isEmpty()) return;
        // Each delivery gets its own copy, so a listener that changes its list leaves
        // cachedProducts intact.
        final ArrayList<ProductInfo> mapped = new ArrayList<>(cachedProducts);
        final DelayedCallback delivery = new DelayedCallback(8, this, mapped);
        mainHandler.post(delivery);
    }

    /**
     * Look up a ProductDetails by product ID from the cached subscription/in-app details,
     * falling back to the details cache.
     */
    public final ProductDetails findProductDetails(final String productId) {
        // Subscriptions are searched first, then in-app details, then the ID map. An unknown ID
        // returns null, and a null productId throws NullPointerException.
        for (final ProductDetails details : subscriptionDetails) {
            if (productId.equals(details.getProductId())) return details;
        }
        for (final ProductDetails details : inAppDetails) {
            if (productId.equals(details.getProductId())) return details;
        }
        return detailsCache.get(productId);
    }

    /**
     * Get the remaining saleoff time in milliseconds, or 0 if the sale has expired or was never started.
     */
    public final long saleOffRemainingMillis() {
        final SharedPreferences prefs = this.prefs;
        final long saleStartTime = prefs.getLong("saleoff_start_ms", 0L);
        final int saleDurationHours = prefs.getInt("saleoff_duration_h", 0);
        // Missing keys read as 0, so a sale that was never started, or one stored with a zero or
        // negative duration, reports no time left.
        if (saleStartTime <= 0 || saleDurationHours <= 0) return 0L;
        // The cast to long before multiplying matters, because in int arithmetic any duration
        // above 596 hours would overflow. Example: a start of 1,000,000 ms and 2 hours give an end
        // of 1,000,000 + 7,200,000 = 8,200,000 ms.
        final long saleEndTime = saleStartTime + (long) saleDurationHours * 3600000L;
        // Once the clock passes the end the difference turns negative, and max clamps it to 0.
        return Math.max(0L, saleEndTime - System.currentTimeMillis());
    }

    /**
     * Returns true while a started saleoff has not yet run past its stored duration.
     */
    public final boolean isSaleOffActive() {
        final SharedPreferences prefs = this.prefs;
        final long saleStartTime = prefs.getLong("saleoff_start_ms", 0L);
        final int saleDurationHours = prefs.getInt("saleoff_duration_h", 0);
        if (saleStartTime <= 0 || saleDurationHours <= 0) return false;
        // Uses the same end time as saleOffRemainingMillis, so this is true exactly when that
        // method returns more than 0.
        return System.currentTimeMillis() < saleStartTime + (long) saleDurationHours * 3600000L;
    }

    // Purchase ───────────────────────────────────────────────────────────────

    public final void purchaseProduct(final String productId) {
        // Returns silently, with no callback, when disconnected or when no Activity is attached to
        // host the purchase screen.
        if (!connected || activity == null) return;
        // Cached details launch the flow at once. Otherwise the product is queried first, and the
        // result goes to a BillingCallback that holds the product ID.
        ProductDetails details = findProductDetails(productId);
        if (details != null) {
            launchBillingFlow(details);
        } else {
            // Only lifetime_unlock and tube_saleoff are queried as INAPP; every other ID, known or
            // not, is queried as a subscription.
            final String type = isOneTimeProduct(productId) ? BillingClient.ProductType.INAPP : BillingClient.ProductType.SUBS;
            final List<QueryProductDetailsParams.Product> products = Collections.singletonList(buildProductQuery(productId, type));
            final BillingCallback callback = new BillingCallback(10, this, productId);
            queryProducts(products, callback);
        }
    }

    /**
     * Expects activity to be set, since the Play flow is launched on it; purchaseProduct checks
     * this, but direct callers must ensure it themselves.
     */
    public final void launchBillingFlow(final ProductDetails details) {
        final BillingFlowParams.ProductDetailsParams.Builder builder = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details);
        // findSubscriptionOffer returns null for INAPP details, so only subscriptions get an offer
        // token.
        final ProductDetails.SubscriptionOfferDetails offerRef = findSubscriptionOffer(details);
        if (offerRef != null) {
            builder.setOfferToken(offerRef.getOfferToken());
        }
        final BillingFlowParams flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(builder.build())).build();
        billingClient.launchBillingFlow(activity, flowParams);
    }

    public final void querySubscriptions() {
        if (!connected) return;
        // Both lists are emptied before the query, so until results arrive findProductDetails
        // answers only from detailsCache.
        subscriptionDetails.clear();
        inAppDetails.clear();
        // Only the three subscription IDs are requested here, and ProductQueryCallback receives
        // the result.
        final List<QueryProductDetailsParams.Product> subsProducts = Arrays.asList(buildProductQuery("sub_weekly", BillingClient.ProductType.SUBS), buildProductQuery("sub_monthly", BillingClient.ProductType.SUBS), buildProductQuery("sub_yearly", BillingClient.ProductType.SUBS));
        final ProductsCallback subsCallback = new ProductQueryCallback(this, 0);
        queryProducts(subsProducts, subsCallback);
    }

    // PurchasesUpdatedListener callback ──────────────────────────────────────

    @Override
    public final void onPurchasesUpdated(final BillingResult result, final List<Purchase> purchases) {
        // A non-OK response, such as a user cancel, or a null list is dropped without telling any
        // listener.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }

        for (final Purchase purchase : purchases) {
            // Only purchases in state 1 are handled; purchases in any other state are skipped.
            if (purchase.getPurchaseState() == 1) {

                if (!purchase.isAcknowledged()) {

                    // An unacknowledged purchase is acknowledged by its token, and the result is
                    // handed to a BillingCallback that holds the purchase.
                    final AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                    final BillingCallback callback = new BillingCallback(9, this, purchase);
                    billingClient.acknowledgePurchase(params, callback);

                } else {

                    // For an already acknowledged purchase, owned purchases are queried again
                    // before listeners are told.
                    restoreOwnedPurchases();
                    // The first product ID names the purchase; an empty product list yields "".
                    final String productName = !purchase.getProducts().isEmpty() ? purchase.getProducts().get(0) : "";
                    // Uses continue rather than return, so later purchases in the list are still
                    // processed.
                    if (listeners.isEmpty()) continue;
                    final BillingTask callback = new BillingTask(this, productName);
                    mainHandler.post(callback);
                }

            }
        }

    }

    public final void queryProducts(final List<QueryProductDetailsParams.Product> productList, final ProductsCallback callback) {
        // When disconnected, the callback receives an empty list at once and no timeout is
        // scheduled.
        if (!connected) {
            final BillingResult notReady = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED).setDebugMessage("Not ready").build();
            callback.onProductsLoaded(Collections.emptyList());
            return;
        }

        // A one-element array, so the timeout runnable and the result callback share one mutable
        // flag across their separate objects.
        final boolean[] timedOut = new boolean[]{false};

        final DeferredCallback timeoutRunnable = new DeferredCallback(this, timedOut, productList, callback);

        // The timeout is scheduled 10,000 ms ahead before the query starts; MultiCallback is given
        // the same runnable and flag.
        mainHandler.postDelayed(timeoutRunnable, 10000L);

        final QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(productList).build();

        final MultiCallback multi = new MultiCallback(this, timedOut, timeoutRunnable, callback);

        billingClient.queryProductDetailsAsync(params, multi);
    }

    public final void refreshProducts() {
        // When connected, details are reloaded directly; otherwise a connection is started and a
        // CallbackHandler receives its result.
        if (connected) {
            querySubscriptions();
        } else {
            final CallbackHandler connectionCallback = new CallbackHandler(this, 9);
            billingClient.startConnection(connectionCallback);
        }
    }

    public final boolean isActive() {
        return connected;
    }

    /** Ends the billing connection; start() connects again (then restores purchases and reloads the products). */
    public final void stop() {
        // The flag is cleared after endConnection, so purchases and queries are refused until
        // connected again.
        billingClient.endConnection();
        connected = false;
    }

    public final void start() {
        // Does not check connected; each call starts a connection with a new CallbackHandler.
        billingClient.startConnection(new CallbackHandler(this, 9));
    }

    public final void restoreOwnedPurchases() {
        // One-element holders that PurchaseQueryCallback can write its findings into, since the
        // callback cannot reassign these locals.
        final boolean[] hasPremium = new boolean[]{false};
        final boolean[] hasSubs = new boolean[]{false};
        final String[] planTypeHolder = new String[]{null};
        final Long[] expiryHolder = new Long[]{null};
        final QueryPurchasesParams subsParams = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build();
        final PurchaseQueryCallback subsCb = new PurchaseQueryCallback(this, hasPremium, planTypeHolder, hasSubs, expiryHolder);
        billingClient.queryPurchasesAsync(subsParams, subsCb);
    }

    public final void addListener(BillingHandler listener) {
        // Pruned first, so the list does not grow with dead references.
        removeClearedListeners();
        for (final WeakReference<BillingHandler> ref : listeners) {
            // Compared by identity, so the same object registered twice is stored once and gets no
            // second delivery.
            if (ref.get() == listener) return;
        }
        listeners.add(new WeakReference<>(listener));
        // A listener added after a load receives the cached products right away, posted to the
        // main thread; before the first load, nothing is sent.
        if (cachedProducts != null) {
            final ArrayList<ProductInfo> mapped = new ArrayList<>(cachedProducts);
            final DelayedCallback delivery = new DelayedCallback(7, listener, mapped);
            mainHandler.post(delivery);
        }
    }

    /**
     * Null lists count as empty. Subscriptions are added before in-app items, but the final order
     * comes from the sort.
     */
    public final ArrayList<ProductInfo> buildProductItems(final ArrayList<ProductDetails> subs, final ArrayList<ProductDetails> inApp) {
        final ArrayList<ProductInfo> result = new ArrayList<>();
        if (subs != null) {
            for (final ProductDetails details : subs) {
                result.add(toProductItem(details));
            }
        }
        if (inApp != null) {
            for (final ProductDetails details : inApp) {
                // tube_saleoff is never listed, even when its details have been loaded.
                if ("tube_saleoff".equals(details.getProductId())) continue;
                result.add(toProductItem(details));
            }
        }
        result.sort(new ProductComparator(this, 1));
        return result;
    }

    /**
     * Fixed ranks 0 to 4 for the five known IDs; any other ID, null included, gets 99 and so ranks
     * after all of them.
     */
    public static int productSortIndex(final String productId) {
        if ("sub_weekly".equals(productId)) return 0;
        if ("sub_monthly".equals(productId)) return 1;
        if ("sub_yearly".equals(productId)) return 2;
        if ("lifetime_unlock".equals(productId)) return 3;
        if ("tube_saleoff".equals(productId)) return 4;
        return 99;
    }

    /**
     * Starts connecting immediately, but activity stays null, so purchaseProduct does nothing
     * until one is assigned.
     */
    public BillingManager(final Context context) {
        appContext = context;
        prefs = appContext.getSharedPreferences("purchase_utils_prefs", Context.MODE_PRIVATE);
        // This object is the PurchasesUpdatedListener, so every purchase result comes back to
        // onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(appContext).enablePendingPurchases().setListener(this).build();
        // Each construction raises launch_count by one; for example, a stored 4 becomes 5, and
        // apply writes it asynchronously.
        final int launchCount = prefs.getInt("launch_count", 0) + 1;
        prefs.edit().putInt("launch_count", launchCount).apply();
        billingClient.startConnection(new CallbackHandler(this, 9));
    }

    /**
     * Also keeps the Activity for purchase flows, while the client and preferences use the
     * application context.
     */
    public BillingManager(final PurchaseActivity newActivity) {
        activity = newActivity;
        appContext = newActivity.getApplicationContext();
        prefs = appContext.getSharedPreferences("purchase_utils_prefs", Context.MODE_PRIVATE);
        billingClient = BillingClient.newBuilder(appContext).enablePendingPurchases().setListener(this).build();
        final int launchCount = prefs.getInt("launch_count", 0) + 1;
        prefs.edit().putInt("launch_count", launchCount).apply();
        billingClient.startConnection(new CallbackHandler(this, 9));
    }

    public static boolean isOneTimeProduct(final String productId) {
        // Exact, case-sensitive match; null gives false.
        return "lifetime_unlock".equals(productId) || "tube_saleoff".equals(productId);
    }

    /**
     * Missing offers or pricing phases leave the price as "" and the subtitle as null rather than
     * throwing.
     */
    public static ProductInfo toProductItem(final ProductDetails details) {
        final String productId = details.getProductId();
        String price = "";
        if (BillingClient.ProductType.INAPP.equals(details.getProductType())) {
            final ProductDetails.OneTimePurchaseOfferDetails offer = details.getOneTimePurchaseOfferDetails();
            if (offer != null) price = offer.getFormattedPrice();
        } else {
            final ProductDetails.SubscriptionOfferDetails offerDetails = findSubscriptionOffer(details);
            if (offerDetails != null) {
                final List<ProductDetails.PricingPhase> phases = offerDetails.getPricingPhases().getPricingPhaseList();
                if (phases != null && !phases.isEmpty()) {
                    // The last pricing phase of the chosen offer supplies the displayed price.
                    price = ((ProductDetails.PricingPhase) phases.get(phases.size() - 1)).getFormattedPrice();
                }
            }
        }
        String subtitle = null;
        // Only subscriptions get a subtitle; INAPP items keep null.
        if (BillingClient.ProductType.SUBS.equals(details.getProductType())) {
            final ProductDetails.SubscriptionOfferDetails offerDetails2 = findSubscriptionOffer(details);
            if (offerDetails2 != null) {
                final List<ProductDetails.PricingPhase> phases2 = offerDetails2.getPricingPhases().getPricingPhaseList();
                if (phases2 != null && !phases2.isEmpty()) {
                    final ProductDetails.PricingPhase phase = (ProductDetails.PricingPhase) phases2.get(phases2.size() - 1);
                    final long priceMicros = phase.getPriceAmountMicros();
                    final String currency = phase.getPriceCurrencyCode();
                    final String period = phase.getBillingPeriod();
                    // The ISO 8601 billing period sets the number of weeks per period. Any period
                    // other than P1W, P1M or P1Y keeps 1.0, so the full price is shown as the
                    // weekly price.
                    double weeks = 1.0;
                    if ("P1W".equals(period)) weeks = 1.0;
                    else if ("P1M".equals(period)) weeks = 4.345;
                    else if ("P1Y".equals(period)) weeks = 52.0;
                    // Example: a P1M phase of 9,990,000 micros gives 9.99 / 4.345 ≈ 2.30 per week;
                    // a P1Y phase of 49,990,000 micros gives 49.99 / 52 ≈ 0.96.
                    final double weeklyPrice = priceMicros / 1000000.0 / weeks;
                    try {
                        final NumberFormat nf = NumberFormat.getCurrencyInstance(Locale.getDefault());
                        // Currency.getInstance throws on an unknown code, and the fallback then
                        // formats the bare number with two decimals, e.g. "2.30" with no symbol.
                        nf.setCurrency(Currency.getInstance(currency));
                        subtitle = nf.format(weeklyPrice);
                    } catch (final Exception exception) {
                        subtitle = String.format(Locale.US, "%.2f", weeklyPrice);
                    }
                }
            }
        }
        final ProductInfo item = new ProductInfo(productId, price, subtitle, details);
        // One-time products start selected and subscriptions do not; no item gets a badge.
        if (isOneTimeProduct(productId)) { item.selected = true;  item.badgeResId = null; }
        else { item.selected = false; item.badgeResId = null; }
        return item;
    }

    public static ProductDetails.SubscriptionOfferDetails findSubscriptionOffer(final ProductDetails details) {
        // Returns null for anything that is not SUBS, and for a missing or empty offer list.
        if (!BillingClient.ProductType.SUBS.equals(details.getProductType())) return null;
        final List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        if (offers == null || offers.isEmpty()) return null;
        // Picks the first offer that has pricing phases; if none has any, the first offer is still
        // returned.
        for (final ProductDetails.SubscriptionOfferDetails offer : offers) {
            final List<ProductDetails.PricingPhase> phases = offer.getPricingPhases().getPricingPhaseList();
            if (phases != null && !phases.isEmpty()) return offer;
        }
        return offers.get(0);
    }

    public static QueryProductDetailsParams.Product buildProductQuery(final String productId, final String productType) {
        return QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(productType).build();
    }
}
