// Declaration of Glide's ByteBufferUtil.ByteBufferStream (renamed internal): reads the buffer's remaining bytes.
package N1;

import java.io.InputStream;
import java.nio.ByteBuffer;

public class a_2 extends InputStream {
    private final ByteBuffer buffer;

    public a_2(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int read() {
        return buffer.hasRemaining() ? buffer.get() & 0xff : -1;
    }
}
