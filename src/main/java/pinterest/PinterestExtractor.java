package pinterest;

import app.ads.CallbackHandler;

import com.tortatia.mutils.downloads.ExtractCallback;
import com.tortatia.mutils.downloads.DownloadManager;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;

// Entry point of the Pinterest fetch: a pin.it short link is resolved first (CallbackHandler kind 11), then the pin's PinResource JSON is read by
// the tree's DownloadManager (Pinterest role).
public final class PinterestExtractor {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Pattern PIN_ID = Pattern.compile("/pin/([^/?#]+)");

    private PinterestExtractor() {
    }

    public static void extract(ExtractCallback listener, String url) {
        if (!url.contains("pin.it/")) {
            requestPin(listener, url);
            return;
        }
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new CallbackHandler(listener, 11));
    }

    private static void requestPin(ExtractCallback listener, String url) {
        Matcher m = PIN_ID.matcher(url);
        if (!m.find()) {
            listener.onFailed(null);
            return;
        }
        String data = "{\"options\":{\"id\":\"" + m.group(1) + "\",\"field_set_key\":\"detailed\"}}";
        Request request = new Request.Builder()
                .url("https://www.pinterest.com/resource/PinResource/get/?data=" + URLEncoder.encode(data, StandardCharsets.UTF_8))
                .build();
        CLIENT.newCall(request).enqueue(new DownloadManager(0, listener, url));
    }
}
