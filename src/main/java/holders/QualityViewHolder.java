package holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmeVia.videodownloadermastersaver.R;
import com.tortatia.mutils.downloads.QualityClickListener;

import app.ui.DispatchClickListener;

/** One row of the Get Link quality list (R.layout.list_quality_item); a click saves that quality. */
public final class QualityViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleText;
    public final ImageView thumbnail;
    public final TextView qualityText;

    public QualityViewHolder(View view, QualityClickListener clickListener) {
        super(view);
        titleText = view.findViewById(R.id.titleText);
        thumbnail = view.findViewById(R.id.thumbnail);
        qualityText = view.findViewById(R.id.qualityText);
        view.setOnClickListener(new DispatchClickListener(6, clickListener, this));
    }
}
