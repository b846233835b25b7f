package app.media.extract;

// One video rendition of an Instagram post.
public final class VideoVersion {
    public String url;
}
