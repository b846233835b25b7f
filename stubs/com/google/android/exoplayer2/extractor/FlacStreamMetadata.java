// Declaration of ExoPlayer's FlacStreamMetadata (not served here): the member Dispatcher calls.
package com.google.android.exoplayer2.extractor;

public final class FlacStreamMetadata {
    public int sampleRate;

    public long getSampleNumber(long timeUs) {
        return timeUs * sampleRate / 1000000L;
    }
}
