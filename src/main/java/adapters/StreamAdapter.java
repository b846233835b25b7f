package adapters;

import android.content.Context;
import android.text.format.Formatter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import org.schabi.newpipe.extractor.stream.AudioStream;
import org.schabi.newpipe.extractor.stream.Stream;
import org.schabi.newpipe.extractor.stream.SubtitlesStream;
import org.schabi.newpipe.extractor.stream.VideoStream;

import app.ads.AppUtils;
import app.ui.DetailResultHandler;
import selection.AudioMatch;

/** One tab's streams (video, audio or subtitles) as single-choice rows; a tap reports (position, unlock type). */
public final class StreamAdapter extends RecyclerView.Adapter<StreamAdapter.Holder> {
    public final Context context;
    public final StreamList streams;
    public final SparseArray<AudioMatch> secondaryStreams;
    public DetailResultHandler listener;
    public int selectedPosition = -1;

    public StreamAdapter(Context context, StreamList streams, SparseArray<AudioMatch> secondaryStreams) {
        this.context = context;
        this.streams = streams;
        this.secondaryStreams = secondaryStreams;
    }

    public StreamAdapter(Context context, StreamList streams) {
        this(context, streams, new SparseArray<>());
    }

    public Stream getItem(int position) {
        return streams.getStreams().get(position);
    }

    public void select(int position) {
        int previous = selectedPosition;
        selectedPosition = position;
        if (previous != -1) {
            notifyItemChanged(previous);
        }
        notifyItemChanged(position);
    }

    /** Quality text of a stream: "720p", "128kbps" or the subtitle language. */
    public String qualityOf(Stream stream) {
        if (stream instanceof VideoStream) {
            return ((VideoStream) stream).getResolution();
        } else if (stream instanceof AudioStream) {
            return ((AudioStream) stream).getAverageBitrate() + "kbps";
        }
        return ((SubtitlesStream) stream).getDisplayLanguageName();
    }

    @Override
    public int getItemCount() {
        return streams.getStreams().size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Stream stream = getItem(position);
        String quality = qualityOf(stream);
        int unlockType = stream instanceof SubtitlesStream ? 1 : AppUtils.getQualityLevel(quality);
        StringBuilder text = new StringBuilder(stream.getFormat() == null ? "" : stream.getFormat().getName())
                .append(' ').append(quality);
        long size = streams.sizeAt(position);
        if (size >= 0) {
            text.append("  ").append(Formatter.formatShortFileSize(context, size));
        }
        if (unlockType == 2) {
            text.append("  ").append(context.getString(com.galmeVia.videodownloadermastersaver.R.string.unlock_watch_ad));
        } else if (unlockType == 3) {
            text.append("  ").append(context.getString(com.galmeVia.videodownloadermastersaver.R.string.unlock_premium));
        }
        holder.text.setText(text);
        holder.text.setChecked(position == selectedPosition);
        holder.itemView.setOnClickListener(v -> listener.handleResult(position, unlockType));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final CheckedTextView text;

        public Holder(View itemView) {
            super(itemView);
            text = (CheckedTextView) itemView;
        }
    }
}
