package selection;

import java.util.regex.Pattern;

/** YouTube video ids: 11 characters of [A-Za-z0-9_-]. */
public final class YoutubeLinks {
    public static final Pattern VIDEO_ID_PATTERN =
            Pattern.compile("(?<![A-Za-z0-9_-])([A-Za-z0-9_-]{11})(?![A-Za-z0-9_-])");

    public static boolean isVideoId(String id) {
        return id != null && id.matches("[A-Za-z0-9_-]{11}");
    }
}
