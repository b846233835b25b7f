package common;

import com.tortatia.mutils.downloads.DownloadEntry;
import com.tortatia.mutils.downloads.FetchListener;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.io.IOException;
import java.util.ArrayList;

import app.ads.AppUtils;
import model.DownloadItem;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Get Link fetch of a post page (Tumblr, LINE, 9GAG): the page's og:video (or first video element), title and image (empty when the page names none). */
public final class TumblrLinkFetcher {
    public static void fetch(FetchListener listener, String url) {
        Request request = new Request.Builder().url(url)
                .header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:92.0) Gecko/20100101 Firefox/92.0")
                .build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Document page;
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        listener.onFetchedFail(null);
                        return;
                    }
                    page = Jsoup.parse(r.body().string(), url);
                }
                String video = meta(page, "og:video:secure_url", meta(page, "og:video:url", meta(page, "og:video", null)));
                if (video == null) {
                    Element element = page.selectFirst("video[src], video source[src]");
                    video = element == null ? null : element.absUrl("src");
                }
                if (video == null || video.isEmpty()) {
                    listener.onFetchedFail(null);
                    return;
                }
                ArrayList<DownloadEntry> entries = new ArrayList<>();
                entries.add(new DownloadEntry(video, 1));
                String title = meta(page, "og:title", page.title());
                listener.onFetched(new DownloadItem(url, AppUtils.detectPlatform(url), entries, title, meta(page, "og:image", "")));
            }

            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFetchedFail(null);
            }
        });
    }

    private static String meta(Document page, String property, String fallback) {
        Element element = page.selectFirst("meta[property=" + property + "], meta[name=" + property + "]");
        return element == null || element.attr("content").isEmpty() ? fallback : element.attr("content");
    }
}
