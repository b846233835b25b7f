/*
 * Handles two kinds of results for a download activity, chosen by kind. As an Rx consumer it
 * either shows the accept dialog for extracted download data or reports a failure. As an activity
 * result callback it saves the folder the user picked as both the video and the audio download
 * path, then extracts any URL that was pending.
 */
package app.ads;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.galmeVia.videodownloadermastersaver.R;
import com.tortatia.mutils.DownloadYtActivity;

import org.schabi.newpipe.util.FilePickerActivityHelper;

import app.dialog.DialogBuilder;
import io.reactivex.rxjava3.functions.Consumer;
import model.DownloadModel;
import app.prefs.PrefsHelper;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class DownloadYtResultHandler implements ActivityResultCallback, Consumer {

    /**
     * Chooses the branch in accept: 1 treats the value as DownloadModel, any other value as a
     * Throwable, and a mismatched value raises ClassCastException.
     */
    public final int kind;
    public final DownloadYtActivity activity;

    public DownloadYtResultHandler(DownloadYtActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void accept(Object obj) {
        DownloadYtActivity act = this.activity;
        switch (kind) {
            case 1:
                DownloadModel data = (DownloadModel) obj;
                act.downloadData = data;
                act.showAcceptDialog();
                return;
            default:
                Throwable e = (Throwable) obj;
                // The loading overlay may not be showing, so it is dismissed only when present.
                Dialog dialog = (LoadingDialog) act.overlayHolder.target;
                if (dialog != null) {
                    dialog.dismiss();
                }
                Toast.makeText(act, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                return;
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        DownloadYtActivity act = this.activity;
        String string = act.getString(R.string.download_path_video_key);
        // -1 is Activity.RESULT_OK; a cancelled picker result does nothing at all.
        if (activityResult.getResultCode() == -1) {
            Intent data = activityResult.getData();
            if (data != null && data.getData() != null) {
                Uri data2 = data.getData();
                // URIs from the app's own file picker become plain file URIs; any other URI gets
                // read and write permission (flags 3) granted to this package.
                if (FilePickerActivityHelper.isOwnFileUri(act, data2)) {
                    data2 = Uri.fromFile(com.nononsenseapps.filepicker.Utils.getFileForUri(data2));
                } else {
                    act.grantUriPermission(act.getPackageName(), data2, 3);
                }
                // Video and audio paths are always set to the same chosen folder.
                PrefsHelper.getSharedPreferences(act).edit().putString(act.getString(R.string.download_path_video_key), data2.toString()).apply();
                PrefsHelper.getSharedPreferences(act).edit().putString(act.getString(R.string.download_path_audio_key), data2.toString()).apply();
                // Resumes the extraction that was waiting for a folder, if there is one.
                String str = act.pendingUrl;
                if (str != null) {
                    act.extractVideo(str);
                    return;
                }
                return;
            }
            // An OK result without a URI shows a notice that uses the same string as title and
            // message.
            DialogBuilder builder = new DialogBuilder(act);
            builder.setTitle(R.string.no_directory_chosen_toast);
            builder.setMessage(R.string.no_directory_chosen_toast);
            builder.setPositiveButton(act.getString(R.string.ok), null);
            builder.create().show();
        }
    }
}
