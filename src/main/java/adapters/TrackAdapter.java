package adapters;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmeVia.videodownloadermastersaver.R;
import com.galmeVia.videodownloadermastersaver.download_center.DownloadFormatter;
import com.galmeVia.videodownloadermastersaver.download_center.UnlockTypes;
import com.galmeVia.videodownloadermastersaver.newui.DownloadDetailActivity;
import com.tortatia.mutils.downloads.DownloadEntry;

import org.schabi.newpipe.extractor.stream.AudioStream;

import java.util.List;

import app.ui.DetailResultHandler;
import model.DownloadItem;
import streamutil.Labels;

/**
 * Single-choice rows of the download screen. Mode 0: the audio tracks of a YouTube video (an AudioTrackGroups);
 * picking one switches the audio streams. Mode 1: the files of a site result (a DownloadItem); a tap reports
 * (position, unlock type) to the listener.
 */
public final class TrackAdapter extends RecyclerView.Adapter<StreamAdapter.Holder> {
    public final int mode;
    public final DownloadDetailActivity activity;
    public final Object data;
    public DetailResultHandler listener;
    public int selectedPosition = -1;

    public TrackAdapter(int mode, DownloadDetailActivity activity, Object data) {
        this.mode = mode;
        this.activity = activity;
        this.data = data;
    }

    public void select(int position) {
        int previous = selectedPosition;
        selectedPosition = position;
        if (previous != -1) {
            notifyItemChanged(previous);
        }
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return mode == 0 ? ((AudioTrackGroups) data).size() : ((List<?>) ((DownloadItem) data).files).size();
    }

    @Override
    public StreamAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StreamAdapter.Holder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(StreamAdapter.Holder holder, int position) {
        holder.text.setChecked(position == selectedPosition);
        if (mode == 0) {
            StreamList track = ((AudioTrackGroups) data).getGroups().get(position);
            holder.text.setText(Labels.audioTrackName(activity, (AudioStream) track.getStreams().get(0)));
            holder.itemView.setOnClickListener(v -> onTrackPicked(position));
            return;
        }
        DownloadEntry entry = (DownloadEntry) ((List<?>) ((DownloadItem) data).files).get(position);
        int unlockType = UnlockTypes.typeFor(entry.index);
        StringBuilder text = new StringBuilder(DownloadFormatter.qualityLabel(entry.index));
        if (entry.size > 0) {
            text.append("  ").append(Formatter.formatShortFileSize(activity, entry.size));
        }
        if (unlockType == 2) {
            text.append("  ").append(activity.getString(R.string.unlock_watch_ad));
        } else if (unlockType == 3) {
            text.append("  ").append(activity.getString(R.string.unlock_premium));
        }
        holder.text.setText(text);
        holder.itemView.setOnClickListener(v -> listener.handleResult(position, unlockType));
    }

    /** Switches the download screen to another audio track and closes the track sheet. */
    private void onTrackPicked(int position) {
        select(position);
        activity.selectedGroupIndex = position;
        activity.selectedAudioIndex = 0;
        activity.buildStreamAdapters();
        activity.updateTitle();
        if (activity.binding.streamTabs.getSelectedTabPosition() == 1) {
            activity.showVideoTab();
        } else if (activity.binding.streamTabs.getSelectedTabPosition() == 0) {
            activity.showActiveAdapter();
        }
        activity.subscribeStreamSources();
        if (activity.unusedViewHolder != null) {
            activity.unusedViewHolder.dismiss();
        }
    }
}
