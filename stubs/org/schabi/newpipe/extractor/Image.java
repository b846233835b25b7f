// Stand-in for org.schabi.newpipe.extractor.Image (NewPipe Extractor, not served here): an image url (size and resolution level as the dead extractor roles pass them).
package org.schabi.newpipe.extractor;

public final class Image {
    public static final int HEIGHT_UNKNOWN = -1;

    private final String url;

    public Image(String url) {
        this.url = url;
    }

    public Image(String url, int height, int width, ResolutionLevel estimatedResolutionLevel) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public enum ResolutionLevel {
        UNKNOWN
    }
}
