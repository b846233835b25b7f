/*
 * Dismisses the clicked dialog and asks the loading activity to schedule its load; the holder's
 * context must be a MainLoadingActivity, or the cast throws.
 */
package app.ads;

import android.content.DialogInterface;

import com.tortatia.mutils.MainLoadingActivity;

public final class LoadingExitListener implements DialogInterface.OnClickListener {
    public final DialogHost holder;

    public LoadingExitListener(DialogHost holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        MainLoadingActivity mainLoadingActivity = (MainLoadingActivity) this.holder.context;
        mainLoadingActivity.scheduleLoad();
    }
}
