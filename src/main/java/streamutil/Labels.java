package streamutil;

import android.content.Context;

import org.schabi.newpipe.extractor.stream.AudioStream;

/** Display name of an audio track (NewPipe's Localization.audioTrackName). */
public final class Labels {
    public static String audioTrackName(Context context, AudioStream stream) {
        String name = stream.getAudioTrackName();
        return name != null ? name : "Default";
    }
}
