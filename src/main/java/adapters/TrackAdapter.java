package adapters;

import com.galmeVia.videodownloadermastersaver.download_center.DownloadFormatter;
import com.galmeVia.videodownloadermastersaver.download_center.UnlockTypes;
import com.galmeVia.videodownloadermastersaver.newui.DownloadDetailActivity;
import com.tortatia.mutils.downloads.DownloadEntry;

import org.schabi.newpipe.extractor.stream.AudioStream;

import java.util.List;

import model.DownloadItem;
import streamutil.Labels;

/**
 * Single-choice rows of the download screen. Mode 0: the audio tracks of a YouTube video (an AudioTrackGroups);
 * picking one switches the audio streams. Mode 1: the files of a site result (a DownloadItem); a tap reports
 * (position, unlock type) to the listener.
 */
public final class TrackAdapter extends ChoiceAdapter {
    public final int mode;
    public final DownloadDetailActivity activity;
    public final Object data;

    public TrackAdapter(int mode, DownloadDetailActivity activity, Object data) {
        this.mode = mode;
        this.activity = activity;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return mode == 0 ? ((AudioTrackGroups) data).size() : ((List<?>) ((DownloadItem) data).files).size();
    }

    @Override
    public void onBindViewHolder(StreamAdapter.Holder holder, int position) {
        if (mode == 0) {
            holder.text.setChecked(position == selectedPosition);
            StreamList track = ((AudioTrackGroups) data).getGroups().get(position);
            holder.text.setText(Labels.audioTrackName(activity, (AudioStream) track.getStreams().get(0)));
            holder.itemView.setOnClickListener(v -> onTrackPicked(position));
            return;
        }
        DownloadEntry entry = (DownloadEntry) ((List<?>) ((DownloadItem) data).files).get(position);
        int unlockType = UnlockTypes.typeFor(entry.index);
        StringBuilder text = new StringBuilder(DownloadFormatter.qualityLabel(entry.index));
        bindChoice(holder, position, activity, text, entry.size > 0 ? entry.size : -1, unlockType);
    }

    /** Switches the download screen to another audio track and closes the track sheet. */
    private void onTrackPicked(int position) {
        select(position);
        activity.selectedGroupIndex = position;
        activity.selectedAudioIndex = 0;
        activity.buildStreamAdapters();
        activity.updateTitle();
        if (activity.binding.streamTabs.getSelectedTabPosition() == 1) {
            activity.showAudioTab();
        } else if (activity.binding.streamTabs.getSelectedTabPosition() == 0) {
            activity.showActiveAdapter();
        }
        activity.subscribeStreamSources();
        if (activity.audioTracksDialog != null) {
            activity.audioTracksDialog.dismiss();
        }
    }
}
