package sources;

import com.tortatia.mutils.downloads.ExtractCallback;
import com.tortatia.mutils.downloads.FetchListener;

import app.util.ServiceLocator;
import model.DownloadItem;

/** Get Link fetch of an X/Twitter post: the tree's tweet fetch, its answer handed on to the Get Link listener. */
public final class TwitterLinkFetcher implements ExtractCallback {
    public final FetchListener listener;

    public TwitterLinkFetcher(FetchListener listener) {
        this.listener = listener;
    }

    public static void fetch(FetchListener listener, String url) {
        ServiceLocator.fetchTweetVideo(new TwitterLinkFetcher(listener), url);
    }

    @Override
    public void onResult(Object result) {
        if (result == null) {
            listener.onFetchedFail(null);
        } else {
            listener.onFetched((DownloadItem) result);
        }
    }

    @Override
    public void onFailed(String message) {
        listener.onFetchedFail(message);
    }
}
