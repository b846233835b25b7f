// Stand-in for org.schabi.newpipe.extractor.stream.StreamInfo (NewPipe Extractor, not served here): reads a YouTube watch page through
// NewPipe's downloader and takes the plain-url streams and caption tracks from its player response (no signature deciphering).
package org.schabi.newpipe.extractor.stream;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.schabi.newpipe.extractor.Image;
import org.schabi.newpipe.extractor.Info;
import org.schabi.newpipe.extractor.MediaFormat;
import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.downloader.Request;
import org.schabi.newpipe.extractor.downloader.Response;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;

public final class StreamInfo extends Info {
    private final String url;
    private String name = "";
    private long duration;
    private final List<Image> thumbnails = new ArrayList<>();
    private final List<VideoStream> videoStreams = new ArrayList<>();
    private final List<VideoStream> videoOnlyStreams = new ArrayList<>();
    private final List<AudioStream> audioStreams = new ArrayList<>();
    private final List<SubtitlesStream> subtitles = new ArrayList<>();

    private StreamInfo(String url) {
        this.url = url;
    }

    public static StreamInfo getInfo(String url) throws IOException, ExtractionException {
        Request.Builder builder = new Request.Builder();
        builder.httpMethod = "GET";
        builder.url = url;
        builder.localization = NewPipe.getPreferredLocalization();
        Response response = NewPipe.getDownloader().execute(new Request(builder));
        if (response.responseCode() != 200) {
            throw new ExtractionException("HTTP " + response.responseCode() + " for " + url);
        }
        JsonObject player = playerResponse(response.responseBody());
        if (player == null) {
            throw new ExtractionException("No player response in " + url);
        }
        StreamInfo info = new StreamInfo(url);
        JsonObject details = obj(player, "videoDetails");
        if (details != null) {
            info.name = str(details, "title", "");
            info.duration = Long.parseLong(str(details, "lengthSeconds", "0"));
            JsonObject thumbnail = obj(details, "thumbnail");
            for (JsonElement e : arr(thumbnail, "thumbnails")) {
                info.thumbnails.add(new Image(str(e.getAsJsonObject(), "url", "")));
            }
        }
        JsonObject streaming = obj(player, "streamingData");
        for (JsonElement e : arr(streaming, "formats")) {
            JsonObject f = e.getAsJsonObject();
            if (f.has("url")) info.videoStreams.add(video(f, false));
        }
        for (JsonElement e : arr(streaming, "adaptiveFormats")) {
            JsonObject f = e.getAsJsonObject();
            if (!f.has("url")) continue;
            String mime = str(f, "mimeType", "");
            if (mime.startsWith("video/")) {
                info.videoOnlyStreams.add(video(f, true));
            } else if (mime.startsWith("audio/")) {
                info.audioStreams.add(audio(f, mime));
            }
        }
        JsonObject captions = obj(obj(player, "captions"), "playerCaptionsTracklistRenderer");
        for (JsonElement e : arr(captions, "captionTracks")) {
            JsonObject t = e.getAsJsonObject();
            String baseUrl = str(t, "baseUrl", "");
            String language = str(t, "languageCode", "");
            for (MediaFormat format : new MediaFormat[]{MediaFormat.TTML, MediaFormat.VTT}) {
                info.subtitles.add(new SubtitlesStream.Builder()
                        .setId(language + "." + format.suffix)
                        .setContent(baseUrl.replaceAll("&fmt=[^&]*", "") + "&fmt=" + format.suffix)
                        .setMediaFormat(format)
                        .setLanguageCode(language)
                        .build());
            }
        }
        return info;
    }

    private static VideoStream video(JsonObject f, boolean videoOnly) {
        String mime = str(f, "mimeType", "");
        MediaFormat format = mime.startsWith("video/webm") ? MediaFormat.WEBM
                : mime.startsWith("video/3gpp") ? MediaFormat.v3GPP : MediaFormat.MPEG_4;
        return new VideoStream.Builder()
                .setId(String.valueOf(num(f, "itag", -1)))
                .setContent(str(f, "url", ""))
                .setMediaFormat(format)
                .setResolution(str(f, "qualityLabel", num(f, "height", 0) + "p"))
                .setIsVideoOnly(videoOnly)
                .build();
    }

    private static AudioStream audio(JsonObject f, String mime) {
        MediaFormat format = mime.startsWith("audio/webm")
                ? (mime.contains("opus") ? MediaFormat.WEBMA_OPUS : MediaFormat.WEBMA) : MediaFormat.M4A;
        AudioStream.Builder builder = new AudioStream.Builder()
                .setId(String.valueOf(num(f, "itag", -1)))
                .setContent(str(f, "url", ""))
                .setMediaFormat(format)
                .setAverageBitrate(num(f, "averageBitrate", num(f, "bitrate", 0)) / 1000);
        JsonObject track = obj(f, "audioTrack");
        if (track != null) {
            builder.setAudioTrackId(str(track, "id", ""))
                    .setAudioTrackName(str(track, "displayName", null));
        }
        return builder.build();
    }

    // The page assigns the player response to ytInitialPlayerResponse; the object ends where its braces balance.
    private static JsonObject playerResponse(String html) {
        // The name also appears before the assignment (e.g. window["ytInitialPlayerResponse"] = null): find "= {".
        java.util.regex.Matcher key = java.util.regex.Pattern.compile("ytInitialPlayerResponse\\s*=\\s*\\{").matcher(html);
        if (!key.find()) return null;
        int start = key.end() - 1;
        int depth = 0;
        boolean inString = false;
        for (int i = start; i < html.length(); i++) {
            char c = html.charAt(i);
            if (inString) {
                if (c == '\\') i++;
                else if (c == '"') inString = false;
            } else if (c == '"') {
                inString = true;
            } else if (c == '{') {
                depth++;
            } else if (c == '}' && --depth == 0) {
                return JsonParser.parseString(html.substring(start, i + 1)).getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject obj(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : null;
    }

    private static JsonArray arr(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static String str(JsonObject o, String key, String fallback) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : fallback;
    }

    private static int num(JsonObject o, String key, int fallback) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsInt() : fallback;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public long getDuration() {
        return duration;
    }

    public List<Image> getThumbnails() {
        return thumbnails;
    }

    public List<VideoStream> getVideoStreams() {
        return videoStreams;
    }

    public List<VideoStream> getVideoOnlyStreams() {
        return videoOnlyStreams;
    }

    public List<AudioStream> getAudioStreams() {
        return audioStreams;
    }

    public List<SubtitlesStream> getSubtitles() {
        return subtitles;
    }
}
