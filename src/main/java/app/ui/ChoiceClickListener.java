/*
 * Acts on a dialog button press using a host and payload whose types depend on the mode. Mode 0
 * copies an EditText's text into the detail activity's file name field. Mode 2 passes the builder,
 * view, dialog and button index to TrackSelectionDialogBuilder's static b method. Mode 1 and all
 * other modes remove the file's existing entry and start it again, on a DownloadDetailActivity or
 * a SettingsFragment respectively. Host and payload are cast on every click, so they must match
 * the mode.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import com.galmeVia.videodownloadermastersaver.newui.DownloadDetailActivity;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;
import com.google.android.exoplayer2.ui.TrackSelectionView;

import org.schabi.newpipe.streams.io.StoredFileHelper;

import app.ui.settings.SettingsFragment;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object host;
    public final Object payload;

    public ChoiceClickListener(int mode, Object host, Object payload) {
        this.mode = mode;
        this.host = host;
        this.payload = payload;
    }
    @Override
    public final void onClick(DialogInterface di, int i) {
        switch (this.mode){
            case 0:
                ((DownloadDetailActivity)this.host).binding.fileNameText.setText(((EditText) this.payload).getText());
                return;
            case 1:
                DownloadDetailActivity activity = (DownloadDetailActivity)this.host;
                di.dismiss();
                // Removal happens before startDownload is called with the same StoredFileHelper,
                // so the restart follows the removal of the existing entry.
                activity.missionManager.remove((StoredFileHelper)this.payload);
                activity.startDownload((StoredFileHelper)this.payload);
                return;
            case 2:
                TrackSelectionDialogBuilder.b((TrackSelectionDialogBuilder)this.host,(TrackSelectionView) this.payload,di,i);
                return;
            // Any mode other than 0, 1 and 2 lands here. The host must then be a SettingsFragment
            // and the payload a StoredFileHelper.
            default:
                SettingsFragment fragment = (SettingsFragment)this.host;
                di.dismiss();
                fragment.downloader.remove((StoredFileHelper)this.payload);
                fragment.startDownload((StoredFileHelper)this.payload);
        }
    }
}
