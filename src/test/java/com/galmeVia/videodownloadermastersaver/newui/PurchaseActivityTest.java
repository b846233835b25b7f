package com.galmeVia.videodownloadermastersaver.newui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import app.ads.AdManager;
import app.ads.AppUtils;
import app.ads.CallbackHandler;
import app.billing.BillingManager;
import bindings.PlanCardBinding;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.galmeVia.videodownloadermastersaver.R;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import testing.Ui;

/** Issue 12: the purchase screen, buying, restoring and the premium state. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityTest {
    @After
    public void unpaid() {
        BillingClient.ownedProductIds.clear();
    }

    static PurchaseActivity open() {
        PurchaseActivity a = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        Ui.waitFor(() -> ((RecyclerView) a.binding.productsRecycler).getChildCount() == 4);
        return a;
    }

    static View row(PurchaseActivity a, int i) {
        return ((RecyclerView) a.binding.productsRecycler).getChildAt(i);
    }

    static boolean checked(PurchaseActivity a, int i) {
        return ((Checkable) row(a, i).findViewById(R.id.select_radio_button)).isChecked();
    }

    static String card(PurchaseActivity a) {
        PlanCardBinding c = (PlanCardBinding) a.binding.selectedCard;
        return ((TextView) c.titleText).getText() + " " + ((TextView) c.priceText).getText() + " " + ((TextView) c.subtitleText).getText();
    }

    static void reload(PurchaseActivity a) {
        ((Toolbar) a.binding.toolbar).getMenu().performIdentifierAction(R.id.actionReload, 0);
        Ui.waitFor(() -> true);
    }

    @Test
    public void listsTheFourPlansAndATapMovesTheSelection() {
        PurchaseActivity a = open();
        assertEquals(List.of("Weekly", "$2.99 / week", "$2.99"), Ui.texts(row(a, 0)));
        assertEquals(List.of("Monthly", "$1.61 / week", "$6.99"), Ui.texts(row(a, 1)));
        assertEquals(List.of("Yearly", "$0.58 / week", "$29.99"), Ui.texts(row(a, 2)));
        assertEquals(List.of("Lifetime", "Best deal", "Pay once, yours forever", "$49.99"), Ui.texts(row(a, 3)));
        assertTrue(checked(a, 3));
        assertEquals("Lifetime $49.99 ", card(a));

        row(a, 2).performClick();
        Ui.waitFor(() -> true);
        assertTrue(checked(a, 2));
        assertFalse(checked(a, 3));
        assertEquals("Yearly $29.99 $0.58 / week", card(a));
        a.binding.termsText.performClick();
        assertEquals("https://policy.example/home", shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void buyingAndRestoringUnpaidLeavesTheAppFree() {
        AdsTest.startApp();
        PurchaseActivity a = open();
        a.binding.purchaseButton.performClick();
        Ui.waitFor(() -> true);
        a.binding.restoreButton.performClick();
        Ui.waitFor(() -> true);
        reload(a);
        assertFalse(AppUtils.isPremium());
        assertNull(ShadowToast.getLatestToast());
        assertEquals(View.VISIBLE, a.binding.purchaseButton.getVisibility());
        assertEquals(4, ((RecyclerView) a.binding.productsRecycler).getChildCount());
        assertTrue(AdManager.instance.isInterstitialReady());
        assertEquals(2, AppUtils.getQualityLevel("720p"));
    }

    @Test
    public void restoringAPaidPurchaseMakesTheAppPremium() {
        AdsTest.startApp();
        PurchaseActivity a = open();
        BillingClient.ownedProductIds.add("lifetime_unlock");
        reload(a);
        Ui.waitFor(AppUtils::isPremium);
        Ui.waitFor(() -> a.binding.pendingLayout.getVisibility() == View.VISIBLE);
        assertEquals("You are Premium", ((TextView) a.binding.titleText).getText().toString());
        assertEquals("Premium is active", ((TextView) a.binding.pendingDateText).getText().toString());
        assertEquals(View.GONE, a.binding.productsRecycler.getVisibility());
        assertEquals(View.GONE, a.binding.purchaseButton.getVisibility());
        assertFalse(AdManager.isAdsEnabled());

        YoutubeDetailTest.serveVideo("ddddddddddd", "Open", 100);
        DownloadDetailActivity d = DetailScreen.open("https://www.youtube.com/watch?v=ddddddddddd");
        Ui.waitFor(() -> d.videoAdapter != null && d.binding.streamRv.getChildCount() > 1);
        String rows = Ui.texts(d.binding.streamRv).toString();
        assertTrue(rows, rows.contains("720p") && !rows.contains(d.getString(R.string.unlock_watch_ad)));
    }

    @Test
    public void aFailedConnectionIsRetriedAfterOneSecond() {
        BillingManager m = BillingManager.instance;
        Ui.waitFor(() -> m.connected);
        new CallbackHandler(m, 9).onBillingSetupFinished(BillingResult.newBuilder().setResponseCode(3).build());
        ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS);
        assertFalse(m.connected);
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        Ui.waitFor(() -> m.connected);
    }

    @Test
    public void aQueryAnswersOnceOrEmptyWhenDisconnected() {
        BillingManager m = BillingManager.instance;
        Ui.waitFor(() -> m.connected);
        List<List> got = new ArrayList<>();
        m.queryProducts(List.of(BillingManager.buildProductQuery("sub_yearly", "subs")), got::add);
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        assertEquals(1, got.size());
        assertEquals("sub_yearly", ((ProductDetails) got.get(0).get(0)).getProductId());
        new CallbackHandler(m, 9).onBillingServiceDisconnected();
        m.queryProducts(List.of(BillingManager.buildProductQuery("sub_yearly", "subs")), got::add);
        assertEquals(List.of(), got.get(1));
    }

    @Test
    public void fromTheSecondLaunchTheScreenOpensOnceForFreeUsers() {
        Application app = RuntimeEnvironment.getApplication();
        Ui.waitFor(() -> BillingManager.instance.cachedProducts != null && BillingManager.instance.cachedProducts.size() == 4);
        assertNull(shadowOf(app).getNextStartedActivity());

        app.onCreate(); // the next launch
        Ui.waitFor(() -> BillingManager.instance.cachedProducts != null && BillingManager.instance.cachedProducts.size() == 4);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(PurchaseActivity.class.getName(), opened.getComponent().getClassName());
        BillingManager.instance.refreshProducts();
        Ui.waitFor(() -> true);
        assertNull(shadowOf(app).getNextStartedActivity());

        BillingClient.ownedProductIds.add("sub_monthly");
        app.onCreate(); // a premium user's next launch
        Ui.waitFor(() -> BillingManager.instance.cachedProducts != null && BillingManager.instance.cachedProducts.size() == 4);
        assertTrue(AppUtils.isPremium());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
