// Stand-in for com.bumptech.glide.load.resource.bitmap.RoundedCorners (Glide, not served here): rounds the bitmap's corners.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class RoundedCorners extends BitmapTransformation {
    private final int roundingRadius;

    public RoundedCorners(int roundingRadius) { this.roundingRadius = roundingRadius; }

    @Override protected Bitmap transform(BitmapPool pool, Bitmap in, int w, int h) {
        Bitmap out = pool.get(in.getWidth(), in.getHeight(), Bitmap.Config.ARGB_8888);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setShader(new BitmapShader(in, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawRoundRect(0, 0, in.getWidth(), in.getHeight(), roundingRadius, roundingRadius, p);
        return out;
    }
}
