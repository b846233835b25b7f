package parsing;

/** What MediaInfoParser carries through its JSON walk: seen urls, the post, the DASH manifest and the widest image. */
public final class ParseState {
    public final Object seenUrls;
    public final Object post;
    public final Object dashManifest;
    public final Object maxWidth;
    public final Object maxWidthUrl;

    public ParseState(Object seenUrls, Object post, Object dashManifest, Object maxWidth, Object maxWidthUrl) {
        this.seenUrls = seenUrls;
        this.post = post;
        this.dashManifest = dashManifest;
        this.maxWidth = maxWidth;
        this.maxWidthUrl = maxWidthUrl;
    }
}
