/*
 * Serves as a DownloadDetailActivity callback in three roles, each driven by the mode given at
 * construction. It handles a stream selection result, acts as an RxJava Consumer that refreshes a
 * stream tab or reports a failed size lookup, and acts as an ActivityResultCallback for file and
 * folder picker results. Each role checks only the modes it knows and sends every other value to
 * its default branch, so a mode chosen for one role falls into the default branch of the others.
 * Picker results end in the activity's showSaveDialog, or in an error dialog when the picker
 * returns no data.
 */
package app.ui;

import com.galmeVia.videodownloadermastersaver.R;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.galmeVia.videodownloadermastersaver.newui.DownloadDetailActivity;

import java.io.File;
import java.io.IOException;

import org.schabi.newpipe.streams.io.StoredDirectoryHelper;
import org.schabi.newpipe.util.FilePickerActivityHelper;

import app.ads.AppBootstrap;
import androidx.documentfile.provider.DocumentFile;
import io.reactivex.rxjava3.functions.Consumer;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class DetailResultHandler implements Consumer, ActivityResultCallback {
    public final int mode;
    public final DownloadDetailActivity activity;

    public DetailResultHandler(DownloadDetailActivity activity,int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Every mode forwards both indexes unchanged to onStreamItemSelected, so the mode does not
     * change the outcome here.
     */
    public void handleResult(int selectedStreamIndex, int selectedSubtitleIndex) {
        switch (this.mode) {
            case 0:
                activity.onStreamItemSelected(selectedStreamIndex, selectedSubtitleIndex);
                break;
            case 1:
                activity.onStreamItemSelected(selectedStreamIndex, selectedSubtitleIndex);
                break;
            case 2:
                activity.onStreamItemSelected(selectedStreamIndex, selectedSubtitleIndex);
                break;
            case 9:
                activity.onStreamItemSelected(selectedStreamIndex, selectedSubtitleIndex);
                break;
            case 11:
                activity.onStreamItemSelected(selectedStreamIndex, selectedSubtitleIndex);
                break;
            case 12:
                activity.onStreamItemSelected(selectedStreamIndex, selectedSubtitleIndex);
                break;
            default:
                activity.onStreamItemSelected(selectedStreamIndex, selectedSubtitleIndex);
        }
    }

    @Override
    public void accept(Object throwable) {
        switch(this.mode) {
            case 3:
                // If another tab is showing, nothing is redrawn. For example, with the audio tab
                // at position 1 selected, mode 3 returns without calling showActiveAdapter.
                if (activity.binding.streamTabs.getSelectedTabPosition() == 0) {
                    activity.showActiveAdapter();
                }
                return;
            case 4:
                Toast.makeText(activity, activity.getString(R.string.sizes_failed_video), Toast.LENGTH_SHORT).show();
                return;
            case 5:
                if (activity.binding.streamTabs.getSelectedTabPosition() == 1) {
                    activity.showAudioTab();
                }
                return;
            case 6:
                Toast.makeText(activity, activity.getString(R.string.sizes_failed_audio), Toast.LENGTH_SHORT).show();
                return;
            case 7:
                if (activity.binding.streamTabs.getSelectedTabPosition() == 2) {
                    activity.showSubtitleTab();
                    return;
                }
                return;
            default:
                Toast.makeText(activity, activity.getString(R.string.sizes_failed_subtitle), Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onActivityResult(Object resultObject) {
        DownloadDetailActivity activity = this.activity;
        int mode = this.mode;
        ActivityResult result = (ActivityResult)resultObject;
        switch(mode) {
            case 14:
                // -1 is Activity.RESULT_OK. A cancelled pick (RESULT_CANCELED, 0) does nothing and
                // shows no error.
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    if (intent != null && intent.getData() != null) {
                        if (FilePickerActivityHelper.isOwnFileUri(activity, intent.getData())) {
                            File file = com.nononsenseapps.filepicker.Utils.getFileForUri(intent.getData());
                            activity.showSaveDialog(null, Uri.fromFile(file), file.getName(), "application/octet-stream");
                        } else {
                            // Any other URI is read as a single document to get its display name
                            // and MIME type.
                            DocumentFile entry = DocumentFile.fromSingleUri(activity, intent.getData());
                            activity.showSaveDialog(null, intent.getData(), entry.getName(), entry.getType());
                        }
                    } else {
                        activity.showErrorDialog(R.string.general_error);
                    }
                }
                break;
            default:
                // The picked folder is stored under this preference key before the save dialog
                // opens.
                final String prefKey = activity.getString(R.string.download_path_video_key);
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    if (intent != null && intent.getData() != null) {
                        Uri uri = intent.getData();
                        if (FilePickerActivityHelper.isOwnFileUri(activity, uri)) {
                            uri = Uri.fromFile(com.nononsenseapps.filepicker.Utils.getFileForUri(uri));
                        } else {
                            // Flag 3 is FLAG_GRANT_READ_URI_PERMISSION (1) plus
                            // FLAG_GRANT_WRITE_URI_PERMISSION (2), granted to the app's own
                            // package for the picked URI.
                            activity.grantUriPermission(activity.getPackageName(), uri, 3);
                        }

                        AppBootstrap.instance.getPrefs().edit().putString(prefKey, uri.toString()).apply();

                        try {
                            // Opening the folder can throw IOException, which is reported as the
                            // general error. findFile looks for an existing file named
                            // activity.fileName, and showSaveDialog receives that result with the
                            // name and MIME type.
                            StoredDirectoryHelper directory = new StoredDirectoryHelper(activity, uri, "video");
                            activity.showSaveDialog(directory, directory.findFile(activity.fileName), activity.fileName, activity.mimeType);
                        } catch (IOException e) {
                            activity.showErrorDialog(R.string.general_error);
                        }
                    } else {
                        activity.showErrorDialog(R.string.general_error);
                    }
                }
        }

    }
}
