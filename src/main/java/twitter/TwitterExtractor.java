package twitter;

import app.util.ServiceLocator;

import com.tortatia.mutils.downloads.ExtractCallback;

// Entry point of the X/Twitter fetch: guest token, then the tweet's media variants.
public final class TwitterExtractor {
    private TwitterExtractor() {
    }

    public static void extract(ExtractCallback listener, String url) {
        ServiceLocator.fetchTweetVideo(listener, url);
    }
}
