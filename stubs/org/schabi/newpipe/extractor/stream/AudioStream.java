// Stand-in for org.schabi.newpipe.extractor.stream.AudioStream (NewPipe Extractor, not served here): an audio stream with its bitrate and track.
package org.schabi.newpipe.extractor.stream;

public final class AudioStream extends Stream {
    private final int averageBitrate;
    private final String audioTrackId;
    private final String audioTrackName;

    private AudioStream(Builder b) {
        super(b);
        averageBitrate = b.averageBitrate;
        audioTrackId = b.audioTrackId;
        audioTrackName = b.audioTrackName;
    }

    public int getAverageBitrate() {
        return averageBitrate;
    }

    public String getAudioTrackId() {
        return audioTrackId;
    }

    public String getAudioTrackName() {
        return audioTrackName;
    }

    public static final class Builder extends Stream.Builder<AudioStream.Builder> {
        private int averageBitrate = -1;
        private String audioTrackId;
        private String audioTrackName;

        public Builder setAverageBitrate(int averageBitrate) {
            this.averageBitrate = averageBitrate;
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

        public AudioStream build() {
            return new AudioStream(this);
        }
    }
}
