// Stand-in for com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool (Glide, not served here): where transformations get their output bitmaps.
package com.bumptech.glide.load.engine.bitmap_recycle;

import android.graphics.Bitmap;

public interface BitmapPool {
    Bitmap get(int width, int height, Bitmap.Config config);

    void put(Bitmap bitmap);
}
