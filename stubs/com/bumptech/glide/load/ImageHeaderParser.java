// Stand-in for com.bumptech.glide.load.ImageHeaderParser (Glide, not served here): the image-type enum dead header-parser roles return, and the orientation read they call.
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface ImageHeaderParser {
    enum ImageType { GIF, JPEG, RAW, PNG_A, PNG, WEBP_A, WEBP, ANIMATED_WEBP, AVIF, ANIMATED_AVIF, UNKNOWN }

    int getOrientation(ByteBuffer buffer, ArrayPool arrayPool) throws IOException;
}
