// Declaration of Glide's ImageHeaderParserUtils (renamed internal): unknown type and orientation.
package headers;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.InputStream;
import java.util.List;

import pool.BufferPool;

public final class ImageHeaders {
    public static int getOrientation(List<?> parsers, InputStream stream, BufferPool pool) {
        return -1;
    }

    public static ImageHeaderParser.ImageType getType(List<?> parsers, InputStream stream, BufferPool pool) {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
