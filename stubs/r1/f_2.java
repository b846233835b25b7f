// Declaration of Glide's ImageHeaderParser (renamed internal): getOrientation = a.
package r1;

import java.nio.ByteBuffer;

public interface f_2 {
    int a(ByteBuffer buffer, u1.f_2 arrayPool);
}
