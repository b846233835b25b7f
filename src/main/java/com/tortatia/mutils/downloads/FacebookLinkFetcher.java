package com.tortatia.mutils.downloads;

import android.content.Context;

import app.ads.CallbackHandler;
import facebook.FacebookExtractor;
import okhttp3.Request;

/** Get Link fetch of a Facebook video: the watch page (desktop browser headers), parsed by FacebookHandler. */
public final class FacebookLinkFetcher {
    public static void fetch(Context context, String url, FetchListener listener) {
        Request request = new Request.Builder().url(url)
                .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:92.0) Gecko/20100101 Firefox/92.0")
                .addHeader("Sec-Fetch-Mode", "navigate")
                .addHeader("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8")
                .build();
        FacebookExtractor.client.newCall(request).enqueue(new CallbackHandler(new FacebookHandler(listener, url), 15));
    }
}
