// Declaration of a Glide internal (InputStreamRewinder, renamed): members as the first commit calls them.
package com.bumptech.glide.load.data;

import java.io.InputStream;

public class h_2 {
    public final Object b;

    public h_2(InputStream stream, Object byteArrayPool) { b = stream; }
}
