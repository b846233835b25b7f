/*
 * Handles clicks on the purchase dialog's buttons. Action 0 dismisses the dialog, starts a 24-hour
 * sale-off window in the manager's preferences when the cooldown allows, and opens the sale-off
 * screen; any other action only dismisses. The window is recorded as its start time, its duration
 * in hours and its end time.
 */
package app.billing;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.galmeVia.videodownloadermastersaver.newui.inapp.SaleOffActivity;

public final class SaleOffClickListener implements View.OnClickListener {
    public final int action;
    public final PurchaseDialog dialog;

    public SaleOffClickListener(PurchaseDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                this.dialog.dismissAllowingStateLoss();
                BillingManager instance = BillingManager.instance;
                // Without a manager instance the click only dismisses the dialog and opens
                // nothing.
                if (instance != null) {
                    long currentTimeMillis = System.currentTimeMillis();
                    SharedPreferences sharedPreferences = instance.prefs;
                    long j = sharedPreferences.getLong("saleoff_last_end_ms", 0L);
                    // A new sale-off only starts once a day has passed since the previous one ended.
                    if (j == 0 || currentTimeMillis - j >= 86400000) {
                        int max = Math.max(0, 24);
                        // The cooldown is measured from the stored end, not the start. Example: a
                        // window started at T ends at T+24h; a click at T+30h is 6h past the end,
                        // so nothing starts and 18h (64,800,000 ms) remain; the next window can
                        // start from T+48h.
                        long j2 = max * 3600000L;
                        long j3 = currentTimeMillis + j2;
                        sharedPreferences.edit()
                                .putLong("saleoff_start_ms", currentTimeMillis)
                                .putInt("saleoff_duration_h", max)
                                .putLong("saleoff_last_end_ms", j3)
                                .apply();
                        Log.d("BillingV7", "Sale-off STARTED for 24h");
                    } else {
                        Log.d("BillingV7", "Sale-off NOT started (cooldown not passed). Remain " + (86400000 - (currentTimeMillis - j)) + "ms");
                    }
                    // The sale-off screen opens whether or not a new window started.
                    PurchaseDialog purchaseDialog = this.dialog;
                    purchaseDialog.startActivity(new Intent(purchaseDialog.requireContext(), SaleOffActivity.class));
                    return;
                }
                return;
            default:
                this.dialog.dismissAllowingStateLoss();
                return;
        }
    }
}
