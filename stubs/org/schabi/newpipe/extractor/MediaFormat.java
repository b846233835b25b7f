// Stand-in for org.schabi.newpipe.extractor.MediaFormat (NewPipe Extractor, not served here): the container formats with name, suffix and mime type.
package org.schabi.newpipe.extractor;

public enum MediaFormat {
    MPEG_4("MPEG-4", "mp4", "video/mp4"),
    v3GPP("3GPP", "3gp", "video/3gpp"),
    WEBM("WebM", "webm", "video/webm"),
    M4A("m4a", "m4a", "audio/mp4"),
    WEBMA("WebM", "webm", "audio/webm"),
    WEBMA_OPUS("WebM Opus", "webm", "audio/webm"),
    VTT("WebVTT", "vtt", "text/vtt"),
    TTML("Timed Text Markup Language", "ttml", "application/ttml+xml"),
    SRT("SubRip file format", "srt", "text/srt");

    public final String name;
    public final String suffix;
    public final String mimeType;

    MediaFormat(String name, String suffix, String mimeType) {
        this.name = name;
        this.suffix = suffix;
        this.mimeType = mimeType;
    }
}
