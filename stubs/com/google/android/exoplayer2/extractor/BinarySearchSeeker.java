// Declaration of ExoPlayer's BinarySearchSeeker (not served here): the converter interface Dispatcher implements.
package com.google.android.exoplayer2.extractor;

public abstract class BinarySearchSeeker {
    public interface SeekTimestampConverter {
        long timeUsToTargetTime(long timeUs);
    }
}
