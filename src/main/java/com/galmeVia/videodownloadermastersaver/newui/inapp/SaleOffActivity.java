/*
 * Shows a sale-offer purchase screen. onCreate inflates a layout by numeric id and verifies each
 * required child exists, keeping six of them in a SaleOffViews holder. It then fills two price
 * labels from product details cached in the BillingManager singleton, strikes through the lifetime
 * price and posts a SaleOffRunnable on the main thread. It also wires both buttons and the feature
 * list. onStart registers purchaseListener with the shared BillingManager and onStop removes it,
 * so purchase callbacks reach this screen only while it is started. The handler and
 * pendingRunnable are shared between onCreate and onDestroy so the posted work can be cancelled.
 */
package com.galmeVia.videodownloadermastersaver.newui.inapp;

import holders.SaleOffViews;


import app.ui.BillingHandler;

import helpers.PrefsHelper;

import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsControllerCompat;

import app.billing.BillingManager;
import app.billing.SaleOffButtonListener;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.ProductDetails;
import com.galmeVia.videodownloadermastersaver.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import app.ads.SaleOffRunnable;
import app.ads.UiUtils;

import app.ads.AppUtils;


public class SaleOffActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Bound to the main looper, so the posted runnable runs on the UI thread and may touch views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Holds at most one outstanding runnable. onCreate replaces it and onDestroy cancels it and
     * resets it to null.
     */
    public SaleOffRunnable pendingRunnable;
    public SaleOffViews views;
    /**
     * Final, so the very same instance added in onStart can be recognised by identity in onStop.
     */
    public final BillingHandler purchaseListener =
            new BillingHandler(this, 1);

    @Override
    public void onCreate(Bundle savedInstanceState) {

        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(2131558442, null, false);
        // Each required view is looked up in turn; missingId names the one that was not found
        int missingId = 2131361890;
        // Views that are only checked for presence (the animation, the image and four text views)
        // are not kept. Only the six used later are copied into the holder.
        if ((LottieAnimationView) PrefsHelper.findChildView(2131361890, view) != null) {
            missingId = 2131361970;
            Button primaryButton = (Button) PrefsHelper.findChildView(2131361970, view);
            if (primaryButton != null) {
                missingId = 2131361975;
                Button secondaryButton = (Button) PrefsHelper.findChildView(2131361975, view);
                if (secondaryButton != null) {
                    missingId = 2131362212;
                    LinearLayout featureList = (LinearLayout) PrefsHelper.findChildView(2131362212, view);
                    if (featureList != null) {
                        missingId = 2131362293;
                        if ((ImageView) PrefsHelper.findChildView(2131362293, view) != null) {
                            missingId = 2131362932;
                            TextView detailText = (TextView) PrefsHelper.findChildView(2131362932, view);
                            if (detailText != null) {
                                missingId = 2131362933;
                                if ((TextView) PrefsHelper.findChildView(2131362933, view) != null) {
                                    missingId = 2131362936;
                                    if ((TextView) PrefsHelper.findChildView(2131362936, view) != null) {
                                        missingId = 2131362949;
                                        TextView saleOffPrice = (TextView) PrefsHelper.findChildView(2131362949, view);
                                        if (saleOffPrice != null) {
                                            missingId = 2131362950;
                                            TextView lifetimePrice = (TextView) PrefsHelper.findChildView(2131362950, view);
                                            if (lifetimePrice != null) {
                                                missingId = 2131362961;
                                                if ((TextView) PrefsHelper.findChildView(2131362961, view) != null) {
                                                    missingId = 2131362965;
                                                    if ((TextView) PrefsHelper.findChildView(2131362965, view) != null) {
                                                        // The inflated root is cast directly, so the
                                                        // layout's top element must be a CoordinatorLayout
                                                        // or this throws ClassCastException.
                                                        CoordinatorLayout root = (CoordinatorLayout) view;
                                                        SaleOffViews saleOffViews = new SaleOffViews();
                                                        saleOffViews.primaryButton = primaryButton;
                                                        saleOffViews.secondaryButton = secondaryButton;
                                                        saleOffViews.featureList = featureList;
                                                        saleOffViews.detailText = detailText;
                                                        saleOffViews.saleOffPrice = saleOffPrice;
                                                        saleOffViews.lifetimePrice = lifetimePrice;
                                                        views = saleOffViews;

                                                        setContentView(root);

                                                        // Called after setContentView so the window and its
                                                        // decor view hold this screen's content when the
                                                        // status-bar appearance is set.
                                                        setupDarkEdgeToEdge();

                                                        TextView lifetimePriceText = (TextView) views.lifetimePrice;

                                                        // The lookup reads details the billing manager has
                                                        // already cached. If they are absent, or the product
                                                        // has no one-time offer, the label gets null text,
                                                        // which a TextView shows as empty.
                                                        ProductDetails lifetimeDetails =
                                                                BillingManager.instance.findProductDetails("lifetime_unlock");
                                                        ProductDetails.OneTimePurchaseOfferDetails lifetimeOffer =
                                                                lifetimeDetails != null
                                                                        ? lifetimeDetails.getOneTimePurchaseOfferDetails()
                                                                        : null;

                                                        lifetimePriceText.setText(
                                                                lifetimeOffer != null
                                                                        ? lifetimeOffer.getFormattedPrice()
                                                                        : null
                                                        );

                                                        TextView saleOffPriceText = (TextView) views.saleOffPrice;

                                                        // The same null-tolerant chain as above, for the
                                                        // sale product shown as the current price.
                                                        ProductDetails saleOffDetails =
                                                                BillingManager.instance.findProductDetails("tube_saleoff");
                                                        ProductDetails.OneTimePurchaseOfferDetails saleOffOffer =
                                                                saleOffDetails != null
                                                                        ? saleOffDetails.getOneTimePurchaseOfferDetails()
                                                                        : null;

                                                        // After this, the lifetime price is struck through
                                                        // by OR-ing STRIKE_THRU_TEXT_FLAG into the existing
                                                        // paint flags, so its other flags are kept.
                                                        saleOffPriceText.setText(
                                                                saleOffOffer != null
                                                                        ? saleOffOffer.getFormattedPrice()
                                                                        : null
                                                        );

                                                        ((TextView) views.lifetimePrice)
                                                                .setPaintFlags(((TextView) views.lifetimePrice).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                                                        // Removing any runnable still pending keeps at most
                                                        // one posted at a time. In a freshly created
                                                        // activity the field is still null here.
                                                        if (pendingRunnable != null) {
                                                            handler.removeCallbacks(pendingRunnable);
                                                            pendingRunnable = null;
                                                        }

                                                        pendingRunnable = new SaleOffRunnable(this, 10);
                                                        // post() queues the runnable for a later main-loop
                                                        // pass, so it runs after onCreate has returned and
                                                        // the views are attached.
                                                        handler.post(pendingRunnable);

                                                        ((Button) views.primaryButton).setOnClickListener(new SaleOffButtonListener(this, 0));
                                                        ((Button) views.secondaryButton).setOnClickListener(new SaleOffButtonListener(this, 1));

                                                        // The string array from resources is handed to
                                                        // UiUtils, which fills the featureList layout.
                                                        String[] features = getResources().getStringArray(R.array.premium_features);
                                                        UiUtils.populateFeatures((LinearLayout) views.featureList, features);
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message names the id held in missingId at
        // that moment.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancelling here stops the runnable, which was given this activity, from running after
        // the screen is destroyed.
        if (pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable);
            pendingRunnable = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        AppUtils.logDebug(getClass(), "onStart");

        BillingManager billingManager = BillingManager.instance;
        // If the billing manager has not been created yet, nothing is registered, and onStop skips
        // its cleanup for the same reason.
        if (billingManager == null) {
            return;
        }

        // Points the shared manager at this activity, replacing whichever activity set the field
        // last.
        billingManager.activity = this;
        billingManager.addListener(purchaseListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        AppUtils.logDebug(getClass(), "onStop");
        BillingManager billingManager = BillingManager.instance;
        if (billingManager == null) {
            return;
        }
        // Drop this screen's listener and any listener that has been collected
        CopyOnWriteArrayList listeners = billingManager.listeners;
        // CopyOnWriteArrayList iterators walk a snapshot, so removing from the list inside the
        // loop neither throws ConcurrentModificationException nor skips entries.
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            Reference reference = (WeakReference) iterator.next();
            BillingHandler registered = (BillingHandler) reference.get();
            // Entries whose listener is still alive and belongs to another screen are kept.
            // Cleared references (get() returned null) and this screen's own listener are removed.
            if (registered != null && registered != purchaseListener) {
                continue;
            }
            listeners.remove(reference);
        }
    }



    private void setupDarkEdgeToEdge() {

        Window window = getWindow();
        final View decorView =
                getWindow().getDecorView();

        final WindowInsetsControllerCompat insetsController;
        if (Build.VERSION.SDK_INT >= 30) {
            insetsController = new WindowInsetsControllerCompat(window, decorView);
        } else {
            insetsController = new WindowInsetsControllerCompat(window, decorView);
        }
        // Passing false asks for light status-bar icons, meant to stay readable over a dark
        // background.
        insetsController.setAppearanceLightStatusBars(false);
    }
}
