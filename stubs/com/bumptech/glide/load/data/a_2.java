// Declaration of a Glide internal (StreamLocalUriFetcher, renamed): members as the first commit calls them.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

public class a_2 extends e_2 {
    public a_2(ContentResolver contentResolver, Uri uri, int kind) { super(contentResolver, uri); }
}
