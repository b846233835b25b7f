// Stand-in for org.schabi.newpipe.extractor.Image (NewPipe Extractor, not served here): an image url.
package org.schabi.newpipe.extractor;

public final class Image {
    private final String url;

    public Image(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
