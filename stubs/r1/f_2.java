// Declaration of Glide's ImageHeaderParser (renamed internal): getOrientation = a.
package r1;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.nio.ByteBuffer;

public interface f_2 {
    int a(ByteBuffer buffer, ArrayPool arrayPool);
}
