package adapters;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galmeVia.videodownloadermastersaver.R;

import app.ui.DetailResultHandler;

/** Single-choice rows of the download screen (StreamAdapter, TrackAdapter): the checked row and a row's label. */
public abstract class ChoiceAdapter extends RecyclerView.Adapter<StreamAdapter.Holder> {
    public DetailResultHandler listener;
    public int selectedPosition = -1;

    public void select(int position) {
        int previous = selectedPosition;
        selectedPosition = position;
        if (previous != -1) {
            notifyItemChanged(previous);
        }
        notifyItemChanged(position);
    }

    @Override
    public StreamAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StreamAdapter.Holder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false));
    }

    /** Shows {@code text}, the size (when not negative) and what unlocks the row (2: an ad, 3: premium); a tap reports (position, unlock type). */
    void bindChoice(StreamAdapter.Holder holder, int position, Context context, StringBuilder text, long size, int unlockType) {
        if (size >= 0) {
            text.append("  ").append(Formatter.formatShortFileSize(context, size));
        }
        if (unlockType == 2) {
            text.append("  ").append(context.getString(R.string.unlock_watch_ad));
        } else if (unlockType == 3) {
            text.append("  ").append(context.getString(R.string.unlock_premium));
        }
        holder.text.setText(text);
        holder.text.setChecked(position == selectedPosition);
        holder.itemView.setOnClickListener(v -> listener.handleResult(position, unlockType));
    }
}
