/*
 * Handles one button of the download options dialog, chosen by action. Each branch dismisses the
 * dialog first. It then reopens the download dialog, requests a rewarded ad through
 * CallbackHandler.instance, launches the storage directory picker, or writes a default save
 * location and retries extraction. The first two branches record the choice in pendingStep as 1 or
 * 2.
 */
package app.ads;

import android.content.Intent;
import android.view.View;

import callbacks.RewardedDownloadCallback;

import com.tortatia.mutils.DownloadYtActivity;

import androidx.appcompat.app.AlertDialog;

import java.io.File;

import app.prefs.PrefsHelper;

/** Click listener for the download options dialog. */
public final class DownloadOptionClickListener implements View.OnClickListener {
    public final int action;
    public final DownloadYtActivity activity;
    public final AlertDialog dialog;

    public DownloadOptionClickListener(DownloadYtActivity activity, AlertDialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        AlertDialog dlg = dialog;
        DownloadYtActivity act = activity;
        switch (action) {
            case 0 -> {
                act.pendingStep = 1;
                dlg.dismiss();
                act.showDownloadDialog();
            }
            case 1 -> {
                act.pendingStep = 2;
                dlg.dismiss();
                // CallbackHandler.instance must already hold an AdManager target before this
                // click.
                CallbackHandler.instance.showRewarded(new RewardedDownloadCallback(act));
            }
            case 2 -> {
                act.getClass();
                dlg.dismiss();
                Intent intent = org.schabi.newpipe.streams.io.StoredDirectoryHelper.getPicker(act);
                act.pickLauncher.launch(intent);
            }
            default -> {
                act.getClass();
                dlg.dismiss();
                // Both preference keys come from string resources and receive the same file URI:
                // the downloads folder under external storage plus a fixed subfolder.
                String key = act.getString(2131951787);
                String videoDefault = act.getString(2131951786);
                PrefsHelper.getDefault(act).edit()
                        .putString(videoDefault,
                            new File(new File(android.os.Environment.getExternalStorageDirectory(),
                                    android.os.Environment.DIRECTORY_DOWNLOADS),
                                    "video_downloader_master_saver").toURI().toString())
                        .putString(key,
                            new File(new File(android.os.Environment.getExternalStorageDirectory(),
                                    android.os.Environment.DIRECTORY_DOWNLOADS),
                                    "video_downloader_master_saver").toURI().toString())
                        .apply();
                // Resumes extraction of pendingUrl now that a location is stored; when it is null,
                // nothing further happens.
                if (act.pendingUrl != null) act.extractVideo(act.pendingUrl);
            }
        }
    }
}
