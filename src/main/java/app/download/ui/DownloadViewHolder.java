/*
 * Looks up and keeps the child views of one downloads-list row, so binding a row does not search
 * the layout again. Each field is found once by resource id in the constructor. findViewById
 * returns null for any id that is missing from the inflated layout.
 */
package app.download.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmeVia.videodownloadermastersaver.R;

public final class DownloadViewHolder extends RecyclerView.ViewHolder {
    public final TextView dateText;
    public final Button deleteButton;
    public final Button menuButton;
    public final ImageView thumbnail;
    public final TextView title;
    public final TextView sizeText;

    public DownloadViewHolder(View view) {
        super(view);
        thumbnail = (ImageView) view.findViewById(R.id.itemIcon);
        title = (TextView) view.findViewById(R.id.itemTitle);
        deleteButton = (Button) view.findViewById(R.id.itemDelete);
        sizeText = (TextView) view.findViewById(R.id.itemSize);
        menuButton = (Button) view.findViewById(R.id.itemMenu);
        dateText = (TextView) view.findViewById(R.id.date);
    }
}
