package vimeo;

import com.tortatia.mutils.downloads.ExtractCallback;
import com.tortatia.mutils.downloads.TaskCompletionHandler;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import okhttp3.OkHttpClient;
import okhttp3.Request;

// Entry point of the Vimeo fetch: the page's oEmbed info (TaskCompletionHandler), then its player config (DownloadHelper).
public final class VimeoExtractor {
    private VimeoExtractor() {
    }

    public static void extract(ExtractCallback listener, String url) {
        Request request = new Request.Builder()
                .url("https://vimeo.com/api/oembed.json?url=" + URLEncoder.encode(url, StandardCharsets.UTF_8))
                .build();
        new OkHttpClient().newCall(request).enqueue(new TaskCompletionHandler(0, listener, url));
    }
}
