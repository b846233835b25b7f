package streamhelper;

import android.content.Context;

import org.schabi.newpipe.extractor.MediaFormat;
import org.schabi.newpipe.extractor.stream.AudioStream;
import org.schabi.newpipe.extractor.stream.DeliveryMethod;
import org.schabi.newpipe.extractor.stream.Stream;
import org.schabi.newpipe.extractor.stream.VideoStream;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import app.ads.AppUtils;

/** Choosing and ordering the streams of a YouTube video for download (NewPipe's ListHelper role). */
public final class StreamHelper {

    /** Only streams the download service can fetch: plain progressive HTTP urls. */
    public static List filterPlayable(List streams) {
        List<Stream> out = new ArrayList<>();
        if (streams == null) {
            return out;
        }
        for (Object o : streams) {
            Stream s = (Stream) o;
            if (s.getDeliveryMethod() == DeliveryMethod.PROGRESSIVE_HTTP) {
                out.add(s);
            }
        }
        return out;
    }

    /** Audio streams with a known format, highest bitrate first. */
    public static List filterAudioStreams(Context context, List streams) {
        List<AudioStream> out = new ArrayList<>();
        for (Object o : streams) {
            AudioStream s = (AudioStream) o;
            if (s.getFormat() != null) {
                out.add(s);
            }
        }
        out.sort((a, b) -> Integer.compare(b.getAverageBitrate(), a.getAverageBitrate()));
        return out;
    }

    /** The audio track group shown first: the first group. */
    public static int getDefaultTrackIndex(Context context, List audioStreams) {
        return 0;
    }

    /** Muxed and video-only streams together, highest resolution first; with several audio tracks video-only streams come first at equal resolution. */
    public static List sortVideoStreams(Context context, List videoStreams, List videoOnlyStreams, boolean preferVideoOnly) {
        List<VideoStream> out = new ArrayList<>();
        for (Object o : videoStreams) {
            out.add((VideoStream) o);
        }
        for (Object o : videoOnlyStreams) {
            out.add((VideoStream) o);
        }
        out.sort((a, b) -> {
            int byHeight = Integer.compare(height(b), height(a));
            if (byHeight != 0) {
                return byHeight;
            }
            return Boolean.compare(a.isVideoOnly() != preferVideoOnly, b.isVideoOnly() != preferVideoOnly);
        });
        return out;
    }

    /** The 720p stream, else the highest one, among those the user may save without unlocking them (level 1 free, 4 premium user). */
    public static int getDefaultVideoIndex(Context context, List streams) {
        int best = 0;
        for (int i = streams.size() - 1; i >= 0; i--) {
            VideoStream stream = (VideoStream) streams.get(i);
            int level = AppUtils.getQualityLevel(stream.getResolution());
            if (level == 1 || level == 4) {
                if (height(stream) == 720) {
                    return i;
                }
                best = i;
            }
        }
        return best;
    }

    /** The audio stream with the highest bitrate among those the user may save without unlocking them. */
    public static int getDefaultAudioIndex(Context context, List streams) {
        int best = -1;
        for (int i = 0; i < streams.size(); i++) {
            int rate = ((AudioStream) streams.get(i)).getAverageBitrate();
            int level = AppUtils.getQualityLevel(rate + "kbps");
            if ((level == 1 || level == 4) && (best < 0 || rate > ((AudioStream) streams.get(best)).getAverageBitrate())) {
                best = i;
            }
        }
        return Math.max(best, 0);
    }

    /** Orders audio streams for max(): the given format wins, then the higher bitrate (the lower when limiting data use). */
    public static Comparator<Object> comparator(MediaFormat format, boolean limitDataUsage) {
        return (x, y) -> {
            AudioStream a = (AudioStream) x;
            AudioStream b = (AudioStream) y;
            int byFormat = Boolean.compare(a.getFormat() == format, b.getFormat() == format);
            if (byFormat != 0) {
                return byFormat;
            }
            int byRate = Integer.compare(a.getAverageBitrate(), b.getAverageBitrate());
            return limitDataUsage ? -byRate : byRate;
        };
    }

    /** The language the user chose for the app, or null. */
    public static String getPreferredLanguage(Context context) {
        return context.getSharedPreferences("lang_pref", Context.MODE_PRIVATE).getString("language_tag", null);
    }

    private static int height(VideoStream stream) {
        String digits = stream.getResolution() == null ? "" : stream.getResolution().replaceAll("p.*", "").replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
