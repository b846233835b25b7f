/*
 * Deletes one stored download when its confirmation dialog button is pressed. It asks the hosting
 * DownloadsFragment to delete the item by id, drops the matching row from the adapter's list, then
 * refreshes the list. Any failure along the way is logged and the list is left as it was at that
 * point.
 */
package app.download.ui;

import app.ui.adapter.MultiViewAdapter;

import android.content.DialogInterface;
import android.util.Log;

import com.galmeVia.videodownloadermastersaver.ui.fragment.DownloadsFragment;

import java.util.List;

/**
 * The pressed button (`which`) is ignored, so this listener runs the same way for any dialog
 * button it is attached to.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final MultiViewAdapter adapter;
    public final long itemId;
    /**
     * This index into adapter.items is fixed when the listener is built, so it must still point at
     * the same entry when the button is pressed.
     */
    public final int position;

    public DeleteConfirmListener(MultiViewAdapter adapter, long itemId, int position) {
        this.adapter = adapter;
        this.itemId = itemId;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        try {
            ((DownloadsFragment) adapter.host).deleteVideo(itemId);
            ((List) adapter.items).remove(position);
            // The delete runs before the row is removed, so if deleteVideo throws, the list stays
            // intact. The full data-set refresh after notifyItemRemoved rebinds the rows below,
            // which all shifted up by one.
            adapter.notifyItemRemoved(position);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            Log.d("AdapterStorage", e.toString());
        }
    }
}
