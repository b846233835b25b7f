// Stand-in for com.bumptech.glide.request.BaseRequestOptions (Glide, not served here): the bitmap transformations of a request.
package com.bumptech.glide.request;

import android.graphics.Bitmap;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> {
    protected final List<Transformation<Bitmap>> transformations = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private T self() { return (T) this; }

    public T centerCrop() { return transform(new CenterCrop()); }

    @SafeVarargs
    public final T transform(Transformation<Bitmap>... transformations) {
        this.transformations.clear();
        this.transformations.addAll(Arrays.asList(transformations));
        return self();
    }

    public T apply(BaseRequestOptions<?> o) {
        if (!o.transformations.isEmpty()) { transformations.clear(); transformations.addAll(o.transformations); }
        return self();
    }
}
