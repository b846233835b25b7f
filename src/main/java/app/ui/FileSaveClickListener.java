/*
 * Carries out the option chosen in a save dialog when its button is pressed. It works for a
 * DownloadDetailActivity (mode 0) or a SettingsFragment (any other mode). The MissionState ordinal
 * picks the action: 0 goes straight to building the target, 1 and 3 first remove the existing
 * mission for the stream, 2 creates a uniquely named file and downloads into it, and any other
 * ordinal only dismisses the dialog. For ordinals 0, 1 and 3, the target is a new file in storage
 * when uri is null, or a StoredFileHelper over uri otherwise. A missing or unwritable target shows
 * a file creation error instead of starting a download.
 */
package app.ui;

import com.galmeVia.videodownloadermastersaver.R;
import android.content.DialogInterface;
import android.net.Uri;
import android.util.Log;

import com.galmeVia.videodownloadermastersaver.newui.DownloadDetailActivity;

import java.io.IOException;

import org.schabi.newpipe.streams.io.StoredDirectoryHelper;
import org.schabi.newpipe.streams.io.StoredFileHelper;

import app.ui.settings.SettingsFragment;
import us.shandian.giga.service.MissionState;

public final class FileSaveClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object host;
    public final MissionState choice;
    public final StoredFileHelper stream;
    public final StoredDirectoryHelper storage;
    public final Uri uri;
    public final String fileName;
    public final String mimeType;

    public FileSaveClickListener(Object host,MissionState choice, StoredFileHelper stream, Uri uri, StoredDirectoryHelper storage, String fileName, String mimeType,int mode) {
        this.mode = mode;
        this.host = host;
        this.choice = choice;
        this.stream = stream;
        this.uri = uri;
        this.storage = storage;
        this.fileName = fileName;
        this.mimeType = mimeType;
    }
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int i) {
        StoredFileHelper target = null;
        switch (mode){
            case 0: {
                final DownloadDetailActivity activity = (DownloadDetailActivity)host;
                dialogInterface.dismiss();
                // Ordinals are matched rather than enum constants, so reordering MissionState's
                // constants changes which action each choice triggers.
                switch (choice.ordinal()) {
                    case 0:
                        break;
                    case 1:
                    case 3:
                        activity.missionManager.remove(this.stream);
                        break;
                    case 2:
                        // If createUniqueFile returns null, the method stops here with the file
                        // creation error and no download starts.
                        final StoredFileHelper created = this.storage.createUniqueFile(this.fileName, this.mimeType);
                        if (created == null) {
                            activity.showErrorDialog(R.string.error_file_creation);
                            return;
                        }
                        activity.startDownload(created);
                        return;
                    default:
                        return;
                }
                if (this.uri == null) {
                    target = this.storage.createFile(this.fileName, this.mimeType);
                }
                else {
                    try {
                        // Wraps the existing file at uri inside the storage folder and keeps the
                        // folder's tag. If this throws, target stays null and the check below
                        // reports the error.
                        target = new StoredFileHelper(activity, this.storage.getUri(), this.uri, this.storage.getTag());
                    }
                    catch (IOException ex) {
                        Log.e("DownloadDetail", "Failed to take (or steal) the file in " + this.uri.toString());
                    }
                }
                // Catches both a file that was not created or opened and one that exists but
                // cannot be written.
                if (target == null || !target.canWrite()) {
                    activity.showErrorDialog(R.string.error_file_creation);
                    return;
                }
                activity.startDownload(target);
                return;
            }
            default: {
                // Follows the same steps as mode 0, but uses the fragment's downloader and its
                // context to build the StoredFileHelper.
                final SettingsFragment fragment = (SettingsFragment)host;
                dialogInterface.dismiss();
                switch (choice.ordinal()) {
                    case 0:
                        break;
                    case 1:
                    case 3:
                        fragment.downloader.remove(stream);
                        break;
                    case 2:
                        final StoredFileHelper created = storage.createUniqueFile(fileName, this.mimeType);
                        if (created == null) {
                            fragment.showErrorDialog(R.string.error_file_creation);
                            return;
                        }
                        fragment.startDownload(created);
                        return;
                    default:
                        return;
                }
                if (uri == null) {
                    target = storage.createFile(fileName, this.mimeType);
                }
                else {
                    try {
                        target = new StoredFileHelper(fragment.context, storage.getUri(), uri, storage.getTag());
                    }
                    catch (IOException ex) {
                        Log.e("DialogFragment", "Failed to take (or steal) the file in " + uri.toString());
                    }
                }
                if (target == null || !target.canWrite()) {
                    fragment.showErrorDialog(R.string.error_file_creation);
                    return;
                }
                fragment.startDownload(target);
                return;
            }
        }
    }

}
