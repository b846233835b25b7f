package helpers;

import app.timing.Duration;
import app.util.ServiceLocator;
import conversion.TimeUnitConverter;
import kotlin.time.DurationUnit;

public final class PrefsHelper {

    // The page parsed by jsoup.
    public static org.jsoup.nodes.Document parseHtml(String html) {
        return org.jsoup.Jsoup.parse(html);
    }

    // The infinite raw duration with the sign of value (a saturated time reading).
    public static long saturatedDuration(long value) {
        return value < 0 ? Duration.Companion.getINFINITE_NEGATIVE() : Duration.Companion.getINFINITE_POSITIVE();
    }

    // value1 - value2 in unit as a raw duration; an overflowing difference is split at milliseconds or saturates.
    public static long saturatingDiff(long value1, long value2, DurationUnit unit) {
        long result = value1 - value2;
        if (((result ^ value1) & ~(result ^ value2)) < 0) {
            if (unit.compareTo(DurationUnit.MILLISECONDS) < 0) {
                long unitsInMilli = TimeUnitConverter.convertToLong(1, DurationUnit.MILLISECONDS, unit);
                long millis = value1 / unitsInMilli - value2 / unitsInMilli;
                long rest = value1 % unitsInMilli - value2 % unitsInMilli;
                return Duration.Companion.plus(ServiceLocator.longToDuration(millis, DurationUnit.MILLISECONDS),
                        ServiceLocator.longToDuration(rest, unit));
            }
            return Duration.Companion.negate(saturatedDuration(result));
        }
        return ServiceLocator.longToDuration(result, unit);
    }

    // Get Link YouTube fetch: the progressive video streams and the best audio stream of the video, as a DownloadItem.
    public static void fetchYoutubeLink(com.tortatia.mutils.downloads.FetchListener listener, String url) {
        io.reactivex.rxjava3.schedulers.Schedulers.io().scheduleDirect(() -> {
            org.schabi.newpipe.extractor.stream.StreamInfo info;
            try {
                info = org.schabi.newpipe.extractor.stream.StreamInfo.getInfo(url);
            } catch (Exception e) {
                listener.onFetchedFail(null);
                return;
            }
            java.util.ArrayList<com.tortatia.mutils.downloads.DownloadEntry> entries = new java.util.ArrayList<>();
            for (Object o : streamhelper.StreamHelper.filterPlayable(info.getVideoStreams())) {
                String resolution = ((org.schabi.newpipe.extractor.stream.VideoStream) o).getResolution();
                int code = 15;
                for (int c = 1; c <= 13; c++) {
                    if (com.galmeVia.videodownloadermastersaver.download_center.DownloadFormatter.qualityLabel(c).equals(resolution)) {
                        code = c;
                    }
                }
                entries.add(new com.tortatia.mutils.downloads.DownloadEntry(((org.schabi.newpipe.extractor.stream.Stream) o).getContent(), code));
            }
            java.util.List audio = streamhelper.StreamHelper.filterPlayable(info.getAudioStreams());
            if (!audio.isEmpty()) {
                Object best = audio.get(streamhelper.StreamHelper.getDefaultAudioIndex(null, audio));
                entries.add(new com.tortatia.mutils.downloads.DownloadEntry(((org.schabi.newpipe.extractor.stream.Stream) best).getContent(), 18));
            }
            if (entries.isEmpty()) {
                listener.onFetchedFail(null);
                return;
            }
            String thumbnail = info.getThumbnails().isEmpty() ? null : info.getThumbnails().get(0).getUrl();
            listener.onFetched(new model.DownloadItem(url, com.tortatia.mutils.downloads.VideoPlatform.YOUTUBE, entries, info.getName(), thumbnail));
        });
    }

    // View lookup of the YouTube browser and sale-off screens (same as views.ViewFinder.findChildView).
    public static android.view.View findChildView(int id, android.view.View root) {
        return views.ViewFinder.findChildView(id, root);
    }
}
