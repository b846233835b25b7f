// Stand-in for org.schabi.newpipe.extractor.stream.VideoStream (NewPipe Extractor, not served here): a video (muxed or video-only) stream.
package org.schabi.newpipe.extractor.stream;

import org.schabi.newpipe.extractor.MediaFormat;

public final class VideoStream extends Stream {
    private final String resolution;
    private final boolean isVideoOnly;
    private final int itag;
    private final int bitrate;
    private final int fps;

    private VideoStream(Builder b) {
        super(b.id, b.content, b.isUrl, b.mediaFormat, b.deliveryMethod);
        resolution = b.resolution;
        isVideoOnly = b.isVideoOnly;
        itag = b.itag;
        bitrate = b.bitrate;
        fps = b.fps;
    }

    // A progressive video stream without extra details (a site download's synthetic stream).
    public VideoStream(String id, String content, boolean isUrl, MediaFormat format, DeliveryMethod deliveryMethod,
                       String manifestUrl) {
        super(id, content, isUrl, format, deliveryMethod);
        resolution = "";
        isVideoOnly = false;
        itag = -1;
        bitrate = 0;
        fps = 0;
    }

    public String getResolution() {
        return resolution;
    }

    public boolean isVideoOnly() {
        return isVideoOnly;
    }

    public int getItag() {
        return itag;
    }

    public int getBitrate() {
        return bitrate;
    }

    public int getFps() {
        return fps;
    }

    public static final class Builder {
        private String id;
        private String content;
        private boolean isUrl;
        private MediaFormat mediaFormat;
        private DeliveryMethod deliveryMethod = DeliveryMethod.PROGRESSIVE_HTTP;
        private String resolution = "";
        private boolean isVideoOnly;
        private int itag = -1;
        private int bitrate;
        private int fps;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setContent(String content, boolean isUrl) {
            this.content = content;
            this.isUrl = isUrl;
            return this;
        }

        public Builder setMediaFormat(MediaFormat mediaFormat) {
            this.mediaFormat = mediaFormat;
            return this;
        }

        public Builder setDeliveryMethod(DeliveryMethod deliveryMethod) {
            this.deliveryMethod = deliveryMethod;
            return this;
        }

        public Builder setResolution(String resolution) {
            this.resolution = resolution;
            return this;
        }

        public Builder setIsVideoOnly(boolean isVideoOnly) {
            this.isVideoOnly = isVideoOnly;
            return this;
        }

        public Builder setItag(int itag) {
            this.itag = itag;
            return this;
        }

        public Builder setBitrate(int bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        public Builder setFps(int fps) {
            this.fps = fps;
            return this;
        }

        public VideoStream build() {
            return new VideoStream(this);
        }
    }
}
