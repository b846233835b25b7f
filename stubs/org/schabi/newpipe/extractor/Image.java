// Stand-in for org.schabi.newpipe.extractor.Image (NewPipe Extractor, not served here): an image url with its size.
package org.schabi.newpipe.extractor;

public final class Image {
    private final String url;
    private final int height;
    private final int width;
    private final ResolutionLevel estimatedResolutionLevel;

    public Image(String url, int height, int width, ResolutionLevel estimatedResolutionLevel) {
        this.url = url;
        this.height = height;
        this.width = width;
        this.estimatedResolutionLevel = estimatedResolutionLevel;
    }

    public String getUrl() {
        return url;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public ResolutionLevel getEstimatedResolutionLevel() {
        return estimatedResolutionLevel;
    }

    public enum ResolutionLevel {
        HIGH, MEDIUM, LOW, UNKNOWN;

        public static ResolutionLevel fromHeight(int heightPx) {
            if (heightPx <= 0) return UNKNOWN;
            if (heightPx < 175) return LOW;
            if (heightPx < 720) return MEDIUM;
            return HIGH;
        }
    }
}
