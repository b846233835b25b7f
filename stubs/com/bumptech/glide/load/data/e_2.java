// Declaration of a Glide internal (LocalUriFetcher, renamed): a fetcher over a content uri, as the first commit names it.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

public abstract class e_2 implements DataFetcher<Object> {
    protected final ContentResolver contentResolver;
    protected final Uri uri;

    public e_2(ContentResolver contentResolver, Uri uri) { this.contentResolver = contentResolver; this.uri = uri; }

    @Override public void cleanup() {}

    @Override public void cancel() {}
}
