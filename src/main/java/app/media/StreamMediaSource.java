/*
 * Lets a MediaDataSource read from a MediaStream by seeking and reading on request, tracking the
 * stream's offset to avoid needless seeks.
 */
package app.media;

import android.media.MediaDataSource;

import java.io.IOException;

/**
 * Exposes a seekable MediaStream as a MediaDataSource.
 */
public final class StreamMediaSource extends MediaDataSource {

    public final MediaStream source;
    /**
     * The stream offset after the last read, or -1 when unknown, which forces a seek on the next
     * read.
     */
    public long   position;

    public StreamMediaSource(MediaStream stream) {
        this.source = stream;
    }

    @Override
    public final long getSize() {
        // Returning -1 reports the size as unknown to the media framework.
        return -1;
    }

    @Override
    public final void close() {
    }

    @Override
    public final int readAt(long requestedPos, byte[] buffer, int offset, int length) throws IOException {

        if (length == 0) {
            return 0;
        }
        if (requestedPos < 0) {
            return -1;
        }

        try {
            if (position != requestedPos) {
                // The end check uses input.available() as the bytes left from the current
                // position. For example, at position 100 with 50 available, a request at 160
                // returns -1, while a request at 120 seeks there. With position -1 the check is
                // skipped and it always seeks.
                if (position >= 0 && (requestedPos >= position + source.input.available())) {
                    // requested beyond end of file
                    return -1;
                }
                source.seek(requestedPos);
                position = requestedPos;
            }
            // The read is capped at the bytes available, so a request longer than that gets a
            // short read.
            int r = source.read(
                buffer, offset,
                (length > source.input.available()) ?
                    source.input.available() : length
            );
            if (r >= 0) {
                position += r;
                return r;
            }
        } catch (IOException e) {
            // reset the position and report the failure to the caller
            position = -1;
            throw e;
        }

        // A negative read result means no data, so the offset is marked unknown.
        position = -1;
        return -1;
    }
}
