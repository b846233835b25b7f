// Declaration of ExoPlayer's ExoTrackSelection (not served here): the types Dispatcher names.
package com.google.android.exoplayer2.trackselection;

public interface ExoTrackSelection {
    final class Definition {
    }
}
