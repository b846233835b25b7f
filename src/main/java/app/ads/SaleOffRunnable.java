package app.ads;

import android.widget.Button;
import android.widget.TextView;

import app.billing.BillingManager;

import com.galmeVia.videodownloadermastersaver.R;
import com.galmeVia.videodownloadermastersaver.newui.inapp.SaleOffActivity;

/** The sale-off countdown (kind 10): shows the time left every second; at zero the buy button is disabled and the ticking stops. */
public final class SaleOffRunnable implements Runnable {
    public final SaleOffActivity activity;
    public final int kind;

    public SaleOffRunnable(SaleOffActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        BillingManager manager = BillingManager.instance;
        long left = manager != null ? manager.saleOffRemainingMillis() : 0L;
        long seconds = left / 1000L;
        ((TextView) activity.views.detailText).setText(activity.getString(R.string.sale_countdown_format, seconds / 3600, seconds / 60 % 60, seconds % 60));
        if (left <= 0L) {
            ((Button) activity.views.primaryButton).setEnabled(false);
            activity.pendingRunnable = null;
            return;
        }
        activity.handler.postDelayed(this, 1000L);
    }
}
