// Declaration of Glide's ImageReader (renamed internal): decodeBitmap = a, stopGrowingBuffers = c, orientation = d, type = f.
package A1;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

public interface w_2 {
    Bitmap a(BitmapFactory.Options options);

    void c();

    int d() throws IOException;

    ImageHeaderParser.ImageType f() throws IOException;
}
