// Declaration of com.bumptech.glide.load.ImageHeaderParserUtils (Glide, not served here): unknown type and orientation.
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageHeaderParserUtils {
    public static int getOrientation(List<?> parsers, InputStream stream, ArrayPool pool) {
        return -1;
    }

    public static ImageHeaderParser.ImageType getType(List<?> parsers, InputStream stream, ArrayPool pool) {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType getType(List<?> parsers, ByteBuffer buffer) {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
