package holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmeVia.videodownloadermastersaver.R;

/** One row of the History list (R.layout.list_download_item). */
public final class DownloadItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleText;
    public final ImageView thumbnail;
    public final View container;
    public final TextView sizeText;
    public final View actionButton;
    public final TextView durationText;
    public final View menuButton;

    public DownloadItemViewHolder(View view) {
        super(view);
        titleText = view.findViewById(R.id.titleText);
        thumbnail = view.findViewById(R.id.thumbnail);
        container = view.findViewById(R.id.container);
        sizeText = view.findViewById(R.id.sizeText);
        actionButton = view.findViewById(R.id.actionButton);
        durationText = view.findViewById(R.id.durationText);
        menuButton = view.findViewById(R.id.menuButton);
    }
}
