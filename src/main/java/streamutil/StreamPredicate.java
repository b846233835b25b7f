package streamutil;

import org.schabi.newpipe.extractor.MediaFormat;
import org.schabi.newpipe.extractor.stream.AudioStream;

import java.util.function.Predicate;

/** Audio streams that can be muxed with a video: kind 3 WebM audio (WEBMA, WEBMA_OPUS), kind 4 M4A. */
public final class StreamPredicate implements Predicate<Object> {
    public final int kind;

    public StreamPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object o) {
        MediaFormat format = ((AudioStream) o).getFormat();
        if (kind == 3) {
            return format == MediaFormat.WEBMA || format == MediaFormat.WEBMA_OPUS;
        }
        return format == MediaFormat.M4A;
    }
}
