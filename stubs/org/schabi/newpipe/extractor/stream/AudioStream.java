// Stand-in for org.schabi.newpipe.extractor.stream.AudioStream (NewPipe Extractor, not served here): an audio stream with its bitrate and track.
package org.schabi.newpipe.extractor.stream;

import java.util.Locale;

import org.schabi.newpipe.extractor.MediaFormat;

public final class AudioStream extends Stream {
    private final int averageBitrate;
    private final int itag;
    private final String audioTrackId;
    private final String audioTrackName;
    private final Locale audioLocale;

    private AudioStream(Builder b) {
        super(b.id, b.content, b.isUrl, b.mediaFormat, b.deliveryMethod);
        averageBitrate = b.averageBitrate;
        itag = b.itag;
        audioTrackId = b.audioTrackId;
        audioTrackName = b.audioTrackName;
        audioLocale = b.audioLocale;
    }

    public int getAverageBitrate() {
        return averageBitrate;
    }

    public int getItag() {
        return itag;
    }

    public String getAudioTrackId() {
        return audioTrackId;
    }

    public String getAudioTrackName() {
        return audioTrackName;
    }

    public Locale getAudioLocale() {
        return audioLocale;
    }

    public static final class Builder {
        private String id;
        private String content;
        private boolean isUrl;
        private MediaFormat mediaFormat;
        private DeliveryMethod deliveryMethod = DeliveryMethod.PROGRESSIVE_HTTP;
        private int averageBitrate = -1;
        private int itag = -1;
        private String audioTrackId;
        private String audioTrackName;
        private Locale audioLocale;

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

        public Builder setAverageBitrate(int averageBitrate) {
            this.averageBitrate = averageBitrate;
            return this;
        }

        public Builder setItag(int itag) {
            this.itag = itag;
            return this;
        }

        public Builder setAudioTrackId(String audioTrackId) {
            this.audioTrackId = audioTrackId;
            return this;
        }

        public Builder setAudioTrackName(String audioTrackName) {
            this.audioTrackName = audioTrackName;
            return this;
        }

        public Builder setAudioLocale(Locale audioLocale) {
            this.audioLocale = audioLocale;
            return this;
        }

        public AudioStream build() {
            return new AudioStream(this);
        }
    }
}
