// Stand-in for org.schabi.newpipe.extractor.stream.VideoStream (NewPipe Extractor, not served here): a video (muxed or video-only) stream.
package org.schabi.newpipe.extractor.stream;

import org.schabi.newpipe.extractor.MediaFormat;

public final class VideoStream extends Stream {
    private final String resolution;
    private final boolean isVideoOnly;

    private VideoStream(Builder b) {
        super(b);
        resolution = b.resolution;
        isVideoOnly = b.isVideoOnly;
    }

    // A progressive video stream without extra details (a site download's synthetic stream).
    public VideoStream(String id, String content, boolean isUrl, MediaFormat format, DeliveryMethod deliveryMethod,
                       String manifestUrl) {
        super(id, content, format, deliveryMethod);
        resolution = "";
        isVideoOnly = false;
    }

    public String getResolution() {
        return resolution;
    }

    public boolean isVideoOnly() {
        return isVideoOnly;
    }

    public static final class Builder extends Stream.Builder<VideoStream.Builder> {
        private String resolution = "";
        private boolean isVideoOnly;

        public Builder setResolution(String resolution) {
            this.resolution = resolution;
            return this;
        }

        public Builder setIsVideoOnly(boolean isVideoOnly) {
            this.isVideoOnly = isVideoOnly;
            return this;
        }

        public VideoStream build() {
            return new VideoStream(this);
        }
    }
}
