package app.ads;

import android.content.DialogInterface;

import com.tortatia.mutils.DownloadYtActivity;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    @Override
    public final void onShow(DialogInterface dialog) {
        int flag = DownloadYtActivity.defaultFlag;
    }
}
