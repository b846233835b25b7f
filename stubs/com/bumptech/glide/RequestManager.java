// Stand-in for com.bumptech.glide.RequestManager (not served here): starts a load of a model.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class RequestManager {
    final Context context;

    RequestManager(Context context) { this.context = context; }

    public RequestBuilder<Drawable> load(Object model) { return new RequestBuilder<>(context, model); }
}
