package support;

import com.tortatia.mutils.downloads.ExtractCallback;
import com.tortatia.mutils.downloads.VideoPlatform;

import org.schabi.newpipe.extractor.stream.StreamInfo;

import io.reactivex.rxjava3.schedulers.Schedulers;
import model.DownloadItem;

/** YouTube fetch of the download screen: the video's StreamInfo (NewPipe extractor) as a DownloadItem. */
public final class AppHelpers {
    public static android.view.View findView(int id, android.view.View root) {
        return views.ViewFinder.findChildView(id, root);
    }

    public static void fetchYoutube(ExtractCallback callback, String url) {
        Schedulers.io().scheduleDirect(() -> {
            StreamInfo info;
            try {
                info = StreamInfo.getInfo(url);
            } catch (Exception e) {
                callback.onFailed(null);
                return;
            }
            String thumbnail = info.getThumbnails().isEmpty() ? null : info.getThumbnails().get(0).getUrl();
            callback.onResult(new DownloadItem(url, VideoPlatform.YOUTUBE, info, info.getName(), thumbnail));
        });
    }
}
