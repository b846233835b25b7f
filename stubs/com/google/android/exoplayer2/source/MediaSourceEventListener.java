// Declaration of an ExoPlayer 2 type (Google Maven, not served here) that only dead library roles use: members as called, trivial bodies.
package com.google.android.exoplayer2.source;

public interface MediaSourceEventListener {
    class EventDispatcher {
        public static void e(EventDispatcher dispatcher, MediaSourceEventListener listener, MediaLoadData data) {
        }
    }
}
