// Declaration of an unidentified library's seekable stream (no public name): members as StreamMediaSource calls them.
package app.media;

import java.io.IOException;
import java.io.InputStream;

public class MediaStream {
    public InputStream input;

    public void seek(long position) throws IOException {
    }

    public int read(byte[] buffer, int offset, int length) throws IOException {
        return input.read(buffer, offset, length);
    }
}
