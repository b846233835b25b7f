package dispatch;

import com.galmeVia.videodownloadermastersaver.newui.DownloadDetailActivity;
import com.tortatia.mutils.downloads.DownloadEntry;

import java.util.List;

import io.reactivex.rxjava3.functions.BiConsumer;

/** Stores a fetched Content-Length on its file entry and redraws that row of the file list; a failed fetch shows no size. */
public final class FileInfoConsumer implements BiConsumer<Object, Throwable> {
    public final int kind;
    public final DownloadDetailActivity activity;
    public final DownloadEntry entry;

    public FileInfoConsumer(int kind, DownloadDetailActivity activity, DownloadEntry entry) {
        this.kind = kind;
        this.activity = activity;
        this.entry = entry;
    }

    @Override
    public void accept(Object size, Throwable error) {
        if (error != null) return;
        entry.size = (Long) size;
        if (activity.fileAdapter != null && activity.genericItem != null) {
            activity.fileAdapter.notifyItemChanged(((List<?>) activity.genericItem.files).indexOf(entry));
        }
    }
}
