package selection;

import adapters.StreamList;

import org.schabi.newpipe.extractor.stream.AudioStream;

/** The audio stream that goes with a video-only stream: its list and index there (NewPipe's SecondaryStreamHelper). */
public final class AudioMatch {
    public final StreamList streams;
    public final int index;

    public AudioMatch(StreamList streams, AudioStream audio) {
        this.streams = streams;
        this.index = streams.getStreams().indexOf(audio);
    }
}
