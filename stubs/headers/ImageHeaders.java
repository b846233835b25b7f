// Declaration of Glide's ImageHeaderParserUtils (renamed internal): unknown type and orientation.
package headers;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.InputStream;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public final class ImageHeaders {
    public static int getOrientation(List<?> parsers, InputStream stream, ArrayPool pool) {
        return -1;
    }

    public static ImageHeaderParser.ImageType getType(List<?> parsers, InputStream stream, ArrayPool pool) {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
