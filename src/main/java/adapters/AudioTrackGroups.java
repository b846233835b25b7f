package adapters;

import android.content.Context;

import org.schabi.newpipe.extractor.stream.AudioStream;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Audio streams grouped by audio track (one StreamList per track id, in first-seen order); NewPipe's AudioTracksWrapper role. */
public final class AudioTrackGroups {
    private final List<StreamList> groups = new ArrayList<>();

    public AudioTrackGroups(Context context, List audioStreams) {
        Map<String, List<AudioStream>> byTrack = new LinkedHashMap<>();
        for (Object o : audioStreams) {
            AudioStream stream = (AudioStream) o;
            String id = stream.getAudioTrackId() == null ? "" : stream.getAudioTrackId();
            byTrack.computeIfAbsent(id, k -> new ArrayList<>()).add(stream);
        }
        for (List<AudioStream> track : byTrack.values()) {
            groups.add(new StreamList(context, track));
        }
    }

    public List<StreamList> getGroups() {
        return groups;
    }

    public int size() {
        return groups.size();
    }
}
