// Stand-in for com.bumptech.glide.RequestBuilder (not served here): decodes a local model (file, path, content/file/resource uri, bitmap, drawable, resource id) into an ImageView; a remote URL is fetched off the main thread, then shown.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.ImageView;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.BaseRequestOptions;
import java.io.File;
import java.io.InputStream;
import java.net.URL;

public class RequestBuilder<TranscodeType> extends BaseRequestOptions<RequestBuilder<TranscodeType>> {
    private final Context context;
    private final Object model;

    RequestBuilder(Context context, Object model) { this.context = context; this.model = model; }

    public void into(ImageView view) {
        Object m = model;
        if (m instanceof Drawable) { view.setImageDrawable((Drawable) m); return; }
        if (m instanceof Integer && transformations.isEmpty()) { view.setImageResource((Integer) m); return; }
        Bitmap b = null;
        try {
            if (m instanceof Bitmap) b = (Bitmap) m;
            else if (m instanceof Integer) b = BitmapFactory.decodeResource(context.getResources(), (Integer) m);
            else if (m instanceof File) b = decode(Uri.fromFile((File) m));
            else if (m instanceof Uri) b = decode((Uri) m);
            else if (m instanceof String && ((String) m).startsWith("http")) {
                new Thread(() -> {
                    Bitmap fetched = null;
                    try (InputStream in = new URL((String) m).openStream()) {
                        fetched = BitmapFactory.decodeStream(in);
                    } catch (Exception e) {
                        // a failed load leaves the view as it is
                    }
                    Bitmap shown = fetched;
                    if (shown != null) view.post(() -> show(view, shown));
                }).start();
                return;
            }
            else if (m instanceof String) b = decode(((String) m).contains("://") ? Uri.parse((String) m) : Uri.fromFile(new File((String) m)));
        } catch (Exception e) {
            b = null;
        }
        if (b == null) {
            if (m instanceof Integer) view.setImageResource((Integer) m);
            return;
        }
        show(view, b);
    }

    private void show(ImageView view, Bitmap b) {
        int w = view.getWidth() > 0 ? view.getWidth() : b.getWidth(), h = view.getHeight() > 0 ? view.getHeight() : b.getHeight();
        for (Transformation<Bitmap> t : transformations) if (t instanceof BitmapTransformation) b = ((BitmapTransformation) t).apply(b, w, h);
        view.setImageBitmap(b);
    }

    private Bitmap decode(Uri uri) throws Exception {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap b = BitmapFactory.decodeStream(in);
            if (b != null) return b;
        }
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(context, uri);
            return r.getFrameAtTime();
        } finally {
            r.release();
        }
    }
}
