// Stand-in for com.bumptech.glide.load.resource.bitmap.BitmapTransformation (Glide, not served here): a transformation over a Bitmap.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public abstract class BitmapTransformation implements Transformation<Bitmap> {
    private static final BitmapPool POOL = new BitmapPool() {
        @Override public Bitmap get(int width, int height, Bitmap.Config config) { return Bitmap.createBitmap(width, height, config == null ? Bitmap.Config.ARGB_8888 : config); }

        @Override public void put(Bitmap bitmap) {}
    };

    protected abstract Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);

    public final Bitmap apply(Bitmap bitmap, int outWidth, int outHeight) { return transform(POOL, bitmap, outWidth, outHeight); }
}
