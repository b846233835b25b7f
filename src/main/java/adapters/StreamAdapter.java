package adapters;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import org.schabi.newpipe.extractor.stream.AudioStream;
import org.schabi.newpipe.extractor.stream.Stream;
import org.schabi.newpipe.extractor.stream.SubtitlesStream;
import org.schabi.newpipe.extractor.stream.VideoStream;

import app.ads.AppUtils;
import selection.AudioMatch;

/** One tab's streams (video, audio or subtitles) as single-choice rows; a tap reports (position, unlock type). */
public final class StreamAdapter extends ChoiceAdapter {
    public final Context context;
    public final StreamList streams;
    public final SparseArray<AudioMatch> secondaryStreams;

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
    public void onBindViewHolder(Holder holder, int position) {
        Stream stream = getItem(position);
        String quality = qualityOf(stream);
        int unlockType = stream instanceof SubtitlesStream ? 1 : AppUtils.getQualityLevel(quality);
        StringBuilder text = new StringBuilder(stream.getFormat() == null ? "" : stream.getFormat().name)
                .append(' ').append(quality);
        bindChoice(holder, position, context, text, streams.sizeAt(position), unlockType);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final CheckedTextView text;

        public Holder(View itemView) {
            super(itemView);
            text = (CheckedTextView) itemView;
        }
    }
}
