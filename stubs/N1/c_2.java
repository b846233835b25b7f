// Declaration of Glide's ByteBufferUtil (renamed internal): rewind = c.
package N1;

import java.nio.ByteBuffer;

public final class c_2 {
    public static ByteBuffer c(ByteBuffer buffer) {
        return (ByteBuffer) buffer.position(0);
    }
}
