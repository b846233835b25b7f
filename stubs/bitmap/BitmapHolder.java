// Declaration of Glide's BitmapResource (renamed internal): obtain = wrap; holds the bitmap.
package bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import resource.ResourceHandle;

public class BitmapHolder implements ResourceHandle {
    private final Bitmap bitmap;

    private BitmapHolder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static BitmapHolder wrap(Bitmap bitmap, BitmapPool pool) {
        return bitmap == null ? null : new BitmapHolder(bitmap);
    }

    @Override
    public Object get() {
        return bitmap;
    }

    @Override
    public void recycle() {
    }
}
