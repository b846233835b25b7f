/*
 * Handles taps on rows of the downloads list, choosing one of three actions by `kind`. Kind 0 only
 * logs the row position. Kind 1 reads the row's StorageData from the adapter and opens its Uri in
 * an external video player. Any other kind passes the position to the adapter, which must then
 * implement ItemCallback.
 */
package app.download.ui;

import app.callback.ItemCallback;
import app.ui.adapter.MultiViewAdapter;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galmeVia.videodownloadermastersaver.download_center.StorageData;
import com.galmeVia.videodownloadermastersaver.ui.fragment.DownloadsFragment;

import java.util.List;

public final class DownloadClickListener implements View.OnClickListener {

    public final RecyclerView.Adapter holder;

    public final int position;

    @Override
    public final void onClick(View view) {
        // The fragment is the adapter's host, and `holder` must be a MultiViewAdapter for kinds 0
        // and 1 or the cast throws ClassCastException.
        final DownloadsFragment fragment;
        final Uri uri;

        switch (this.kind) {
            case 0: {
                fragment = (DownloadsFragment) ((MultiViewAdapter) this.holder).host;
                // Dereferences the host, so a null host fails here with NullPointerException
                // before anything is logged.
                fragment.getClass();
                Log.d("FragmentFinished", String.valueOf(this.position));
                break;
            }

            case 1: {
                MultiViewAdapter adapter = (MultiViewAdapter) this.holder;
                fragment = (DownloadsFragment) adapter.host;
                // The Uri is read outside the try below, so a bad index or a wrong item type
                // escapes onClick instead of being logged.
                uri = ((StorageData) ((List) adapter.items).get(this.position)).getUri();
                fragment.getClass();

                Log.d("playvideo", "playvideo");
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setDataAndType(uri, "video/*");
                    // Lets the receiving player read the content Uri without holding its own
                    // storage permission. If no app can handle the intent, startActivity throws
                    // and the catch logs it.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    fragment.startActivity(intent);
                    Log.d("uriFragmentShowStorage", uri.toString());
                } catch (Exception e) {
                    Log.d("FragmentShowStorage_Exception", e.toString());
                }
                break;
            }

            default: {
                ((ItemCallback) this.holder).onItemClick(this.position);
                break;
            }
        }
    }

    /**
     * Selects the branch in onClick: 0 for log only, 1 to play the video, anything else for an
     * ItemCallback click.
     */
    public final int kind;

    public DownloadClickListener(RecyclerView.Adapter holder, int position, int kind) {
        this.kind = kind;

        this.holder = holder;

        this.position = position;
    }
}
