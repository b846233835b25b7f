package app.billing;

import android.content.DialogInterface;
import android.content.Intent;

import com.galmeVia.videodownloadermastersaver.newui.inapp.SaleOffActivity;

/**
 * Dialog click listener for the saleoff screen. Action 0 restarts the app
 * from its launch intent in a fresh task and finishes the saleoff Activity
 * with {@code finishAffinity()}; any other action just closes the screen.
 */
public final class SaleOffDialogListener implements DialogInterface.OnClickListener {

    public final SaleOffActivity activity;
    public final int action;

    public SaleOffDialogListener(SaleOffActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SaleOffActivity activity = this.activity;
        switch (action) {
            case 0:
                int i = SaleOffActivity.DEFAULT_VALUE;
                Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
                if (intent != null) {
                    intent.addFlags(335577088);
                    activity.startActivity(intent);
                }
                activity.finishAffinity();

                break;
            default:
                int j = SaleOffActivity.DEFAULT_VALUE;
                activity.finish();
                break;
        }

    }
}
