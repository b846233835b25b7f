/*
 * Applies a new name from a dialog's text field to one stored download. An empty name shows a
 * short toast and nothing else. Otherwise it looks up the item's id in the adapter list at the
 * captured position and passes it, with the entered text, to the hosting DownloadsFragment.
 */
package app.download.ui;

import app.ui.adapter.MultiViewAdapter;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import com.galmeVia.videodownloadermastersaver.download_center.StorageData;
import com.galmeVia.videodownloadermastersaver.ui.fragment.DownloadsFragment;

import java.util.List;

public final class RenameDialogListener implements DialogInterface.OnClickListener {

    public final EditText nameField;

    public final Context context;

    public final MultiViewAdapter adapter;

    public final int position;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Only a zero-length name is rejected. The text is not trimmed, so a name made only of
        // spaces has a nonzero length and goes through.
        if (nameField.getText().toString().length() == 0) {
            Toast.makeText(context, "Name can't empty", Toast.LENGTH_SHORT).show();
        } else {
            try {
                // The catch covers a host that is not a DownloadsFragment, a stale position and a
                // failure inside renameVideo. Each of these is only logged, and no toast is shown.
                DownloadsFragment fragment = (DownloadsFragment) adapter.host;
                fragment.renameVideo(((StorageData) ((List) adapter.items).get(position)).getId(), nameField.getText().toString());
            } catch (Exception e) {
                Log.d("AdapterStorage", e.toString());
            }
        }
    }

    public RenameDialogListener(EditText textView, Context context, MultiViewAdapter adapter, int position) {
        this.nameField = textView;
        this.context = context;
        this.adapter = adapter;
        this.position = position;
    }
}
