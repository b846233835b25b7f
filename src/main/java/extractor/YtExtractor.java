package extractor;

import io.reactivex.rxjava3.core.Single;

import model.DownloadModel;

import org.schabi.newpipe.extractor.stream.StreamInfo;

// Extracts a YouTube watch page's streams through the app's NewPipe downloader (ServiceLocator.downloader).
public final class YtExtractor {
    private YtExtractor() {
    }

    public static Single<DownloadModel> extract(String url) {
        return Single.fromCallable(() -> new DownloadModel(StreamInfo.getInfo(url)));
    }
}
