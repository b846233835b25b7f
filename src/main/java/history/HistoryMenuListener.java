package history;

import android.app.AlertDialog;
import android.content.Context;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.galmeVia.videodownloadermastersaver.R;
import com.galmeVia.videodownloadermastersaver.download_center.StorageData;

import java.util.List;

import app.download.ui.DeleteConfirmListener;
import app.download.ui.RenameDialogListener;
import app.ui.adapter.MultiViewAdapter;
import holders.DownloadItemViewHolder;

/** History row menu (R.menu.history_popup): rename or delete the saved video. */
public final class HistoryMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final int position;
    public final MultiViewAdapter adapter;
    public final DownloadItemViewHolder holder;

    public HistoryMenuListener(int position, MultiViewAdapter adapter, DownloadItemViewHolder holder) {
        this.position = position;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Context context = holder.itemView.getContext();
        StorageData data = (StorageData) ((List) adapter.items).get(position);
        if (item.getItemId() == R.id.action_rename) {
            EditText field = new EditText(context);
            field.setText(data.getName());
            new AlertDialog.Builder(context).setTitle(R.string.rename).setView(field)
                    .setPositiveButton(android.R.string.ok, new RenameDialogListener(field, context, adapter, position))
                    .setNegativeButton(android.R.string.cancel, null).show();
            return true;
        }
        if (item.getItemId() == R.id.action_delete) {
            new AlertDialog.Builder(context).setTitle(R.string.delete).setMessage(R.string.delete_confirm)
                    .setPositiveButton(android.R.string.ok, new DeleteConfirmListener(adapter, data.getId(), position))
                    .setNegativeButton(android.R.string.cancel, null).show();
            return true;
        }
        return false;
    }
}
