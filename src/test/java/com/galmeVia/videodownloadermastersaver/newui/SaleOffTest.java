package com.galmeVia.videodownloadermastersaver.newui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import app.ads.AppUtils;
import app.billing.BillingManager;
import com.android.billingclient.api.BillingClient;
import com.galmeVia.videodownloadermastersaver.R;
import com.galmeVia.videodownloadermastersaver.newui.inapp.SaleOffActivity;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import testing.Ui;

/** Issue 13: the gift prompt on Home and the 24-hour sale-off screen. */
@RunWith(RobolectricTestRunner.class)
public class SaleOffTest {
    @Before
    public void productsLoaded() {
        Ui.waitFor(() -> BillingManager.instance.cachedProducts != null && BillingManager.instance.cachedProducts.size() == 4);
    }

    @After
    public void unpaid() {
        BillingClient.ownedProductIds.clear();
    }

    static long prompts() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.btn_gift_accept) != null).count();
    }

    static int seconds(TextView t) {
        String[] hms = t.getText().toString().split(":");
        return Integer.parseInt(hms[0]) * 3600 + Integer.parseInt(hms[1]) * 60 + Integer.parseInt(hms[2]);
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void twoPurchaseViewsBringTheGiftPromptOnceAndItStartsTheSale() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals(0, prompts());
        for (int i = 0; i < 2; i++) {
            home.pause();
            Robolectric.buildActivity(PurchaseActivity.class).setup().get().finish();
            home.resume();
            Ui.waitFor(() -> true);
        }
        assertEquals(1, prompts());
        home.pause().resume();
        Ui.waitFor(() -> true);
        assertEquals(1, prompts());

        while (nextStarted() != null) { }
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_gift_accept).performClick();
        Ui.waitFor(() -> true);
        assertEquals(0, prompts());
        Intent sale = nextStarted();
        assertEquals(SaleOffActivity.class.getName(), sale.getComponent().getClassName());
        home.pause().resume();
        Ui.waitFor(() -> true);
        assertEquals(0, prompts());

        SaleOffActivity s = Robolectric.buildActivity(SaleOffActivity.class, sale).setup().get();
        TextView lifetime = (TextView) s.views.lifetimePrice;
        assertEquals("$49.99", lifetime.getText().toString());
        assertTrue((lifetime.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("$19.99", ((TextView) s.views.saleOffPrice).getText().toString());
        TextView left = (TextView) s.views.detailText;
        int first = seconds(left);
        assertTrue(left.getText().toString(), first > 23 * 3600 + 3590 && first <= 24 * 3600);
        for (int i = 1; i <= 2; i++) {
            sleep(1000);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            int now = seconds(left);
            assertTrue(first + " then " + now, now < first - i + 1 && now >= first - i - 1);
        }

        // a day later
        SharedPreferences prefs = BillingManager.instance.prefs;
        prefs.edit().putLong("saleoff_start_ms", prefs.getLong("saleoff_start_ms", 0) - TimeUnit.HOURS.toMillis(24)).apply();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("00:00:00", left.getText().toString());
        assertFalse(((Button) s.views.primaryButton).isEnabled());
        ((Button) s.views.secondaryButton).performClick();
        assertTrue(s.isFinishing());
    }

    @Test
    public void buyingTheSaleUnpaidChangesNothingAndPaidOffersARestart() {
        BillingManager.instance.prefs.edit().putLong("saleoff_start_ms", System.currentTimeMillis())
                .putInt("saleoff_duration_h", 24).apply();
        // leaving the purchase screen while the sale runs returns to the sale
        PurchaseActivity p = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        for (int i = 0; i < p.binding.toolbar.getChildCount(); i++) {
            if (p.binding.toolbar.getChildAt(i) instanceof ImageButton) p.binding.toolbar.getChildAt(i).performClick();
        }
        assertTrue(p.isFinishing());
        Intent back = shadowOf(p).getNextStartedActivity();
        assertEquals(SaleOffActivity.class.getName(), back.getComponent().getClassName());

        SaleOffActivity s = Robolectric.buildActivity(SaleOffActivity.class, back).setup().get();
        Button buy = (Button) s.views.primaryButton;
        buy.performClick();
        Ui.waitFor(() -> true);
        assertFalse(AppUtils.isPremium());
        assertTrue(buy.isEnabled());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        BillingClient.ownedProductIds.add("tube_saleoff");
        buy.performClick();
        Ui.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(AppUtils.isPremium());
        assertFalse(buy.isEnabled());
        AlertDialog restart = ShadowAlertDialog.getLatestAlertDialog();
        ShadowAlertDialog shown = shadowOf(restart);
        assertEquals("Thanks", shown.getTitle().toString());
        assertEquals(s.getString(R.string.sale_purchase_done), shown.getMessage().toString());
        restart.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.waitFor(() -> true);
        assertEquals(HomeActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertTrue(s.isFinishing());
    }
}
