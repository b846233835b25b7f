package app.ui;

import android.content.DialogInterface;
import android.net.Uri;
import android.util.Log;

import com.galmeVia.videodownloadermastersaver.newui.DownloadDetailActivity;

import java.io.IOException;

import org.schabi.newpipe.streams.io.b_2;
import org.schabi.newpipe.streams.io.c_2;

import app.ui.settings.SettingsFragment;
import app.util.Ordinals;

public final class FileSaveClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object host;
    public final int choice;
    public final c_2 stream;
    public final b_2 storage;
    public final Uri uri;
    public final String fileName;
    public final String mimeType;

    public FileSaveClickListener(Object host,int choice, c_2 stream, Uri uri, b_2 storage, String fileName, String mimeType,int mode) {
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
        c_2 target = null;
        switch (mode){
            case 0: {
                final DownloadDetailActivity activity = (DownloadDetailActivity)host;
                dialogInterface.dismiss();
                switch (Ordinals.ordinal(choice)) {
                    case 0:
                        break;
                    case 1:
                    case 3:
                        activity.unusedDownloader.remove(this.stream);
                        break;
                    case 2:
                        final c_2 created = this.storage.b(this.fileName, this.mimeType);
                        if (created == null) {
                            activity.showErrorDialog(2131951819);
                            return;
                        }
                        activity.startDownload(created);
                        return;
                    default:
                        return;
                }
                if (this.uri == null) {
                    target = this.storage.a(this.fileName, this.mimeType, false);
                }
                else {
                    try {
                        target = new c_2(activity, this.storage.g(), this.uri, this.storage.d);
                    }
                    catch (IOException ex) {
                        Log.e("DownloadDetail", "Failed to take (or steal) the file in " + this.uri.toString());
                    }
                }
                if (target == null || !target.g()) {
                    activity.showErrorDialog(2131951819);
                    return;
                }
                activity.startDownload(target);
                return;
            }
            default: {
                final SettingsFragment fragment = (SettingsFragment)host;
                dialogInterface.dismiss();
                switch (Ordinals.ordinal(choice)) {
                    case 0:
                        break;
                    case 1:
                    case 3:
                        fragment.downloader.remove(stream);
                        break;
                    case 2:
                        final c_2 created = storage.b(fileName, this.mimeType);
                        if (created == null) {
                            fragment.showErrorDialog(2131951819);
                            return;
                        }
                        fragment.startDownload(created);
                        return;
                    default:
                        return;
                }
                if (uri == null) {
                    target = storage.a(fileName, this.mimeType, false);
                }
                else {
                    try {
                        target = new c_2(fragment.context, storage.g(), uri, storage.d);
                    }
                    catch (IOException ex) {
                        Log.e("DialogFragment", "Failed to take (or steal) the file in " + uri.toString());
                    }
                }
                if (target == null || !target.g()) {
                    fragment.showErrorDialog(2131951819);
                    return;
                }
                fragment.startDownload(target);
                return;
            }
        }
    }

}
