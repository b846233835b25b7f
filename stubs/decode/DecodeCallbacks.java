// Declaration of Glide's Downsampler.DecodeCallbacks (renamed internal): members as the first commit calls them.
package decode;

import android.graphics.Bitmap;

import java.io.IOException;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public interface DecodeCallbacks {
    void onBitmapReady(Bitmap bitmap, BitmapPool pool) throws IOException;

    void resetCount();
}
