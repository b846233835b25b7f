// Stand-in for org.schabi.newpipe.extractor.utils.Utils (NewPipe Extractor, not served here): google.com/url redirects unwrapped.
package org.schabi.newpipe.extractor.utils;

import android.net.Uri;

public final class Utils {
    private Utils() {
    }

    public static String followGoogleRedirectIfNeeded(String url) {
        Uri uri = Uri.parse(url);
        if (uri.getHost() != null && uri.getHost().contains("google.") && "/url".equals(uri.getPath())) {
            String target = uri.getQueryParameter("url");
            if (target == null) target = uri.getQueryParameter("q");
            if (target != null) return target;
        }
        return url;
    }
}
