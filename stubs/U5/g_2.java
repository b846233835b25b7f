// Declaration of Glide's ImageHeaderParserUtils (renamed internal): getType = p.
package U5;

import com.bumptech.glide.load.ImageHeaderParser;

import java.nio.ByteBuffer;
import java.util.List;

public final class g_2 {
    public static ImageHeaderParser.ImageType p(List<?> parsers, ByteBuffer buffer) {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
