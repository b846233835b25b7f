/*
 * Handles dialog button clicks, with the effect set by mode. Mode 0 sends the user to the store
 * listing for the package named in the client config. Mode 1 closes every activity in the task.
 * Mode 2 deletes the file the player is showing and moves on. Any other mode forwards the dialog
 * and button to NativeAdPresenter.
 */
package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;

import app.ads.AppBootstrap;

import com.galmeVia.videodownloadermastersaver.newui.HomeActivity;
import com.galmeVia.videodownloadermastersaver.ui.ActivityGetLink;
import com.tortatia.player.PlayerActivity;
import com.vungle.ads.internal.presenter.NativeAdPresenter;

import java.io.File;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;

    public DialogClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object target = this.target;
        switch (mode) {
            case 0:
                Activity activity = (Activity) target;

                String packageName = AppBootstrap.clientConfig.new_package;
                try {
                    // The market scheme is tried first. If no app can open it, the same listing
                    // opens as a web URL.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
                break;
            case 1:
                Activity getLinkActivity = (Activity) target;
                getLinkActivity.finishAffinity();
                break;
            case 2:
                PlayerActivity player = (PlayerActivity) target;
                // Playback is stopped before the file is removed.
                player.stopPlayback();
                try {
                    String scheme = player.currentItem.uri.getScheme();
                    // Content URIs are deleted through DocumentsContract, and file URIs only when
                    // the file is writable; other schemes are left alone. Any exception is
                    // printed, so the player still advances below.
                    if ("content".equals(scheme)) {
                        DocumentsContract.deleteDocument(player.getContentResolver(), player.currentItem.uri);
                    } else if ("file".equals(scheme)) {
                        File file = new File(player.currentItem.uri.getSchemeSpecificPart());
                        if (file.canWrite()) {
                            file.delete();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // With no queue, the static playbackActive flag is cleared and the controller
                // timeout is set to -1, so the controller does not auto-hide. With a queue, the
                // next item plays.
                if (player.queue == null) {
                    PlayerActivity.playbackActive = false;
                    player.showControls(false);
                    player.playerView.setControllerShowTimeoutMs(-1);
                } else {
                    player.playNext();
                }
                break;
            default:
                NativeAdPresenter.a((NativeAdPresenter) target, dialogInterface, i);
                break;
        }
    }
}
