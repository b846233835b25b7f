package app.media.parse;

/** One progressive (muxed) stream of a Facebook video. */
public final class StreamInfo {
    public String url;
    public String quality;
}
