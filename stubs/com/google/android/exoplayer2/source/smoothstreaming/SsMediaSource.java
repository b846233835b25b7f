// Declaration of ExoPlayer's SsMediaSource (Google Maven only): the manifest-load hook OpRunnable mode 26 calls.
package com.google.android.exoplayer2.source.smoothstreaming;

public class SsMediaSource {
    public static void a(SsMediaSource source) {
    }
}
