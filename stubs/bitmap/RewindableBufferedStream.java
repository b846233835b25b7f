// Declaration of Glide's RecyclableBufferedInputStream (renamed internal): an empty stream with its buffer fields.
package bitmap;

import java.io.InputStream;

public class RewindableBufferedStream extends InputStream {
    public int markLimit;
    public byte[] buffer = new byte[0];

    @Override
    public int read() {
        return -1;
    }

    @Override
    public synchronized void reset() {
    }
}
