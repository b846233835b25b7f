// Stand-in for com.google.android.exoplayer2.Player (ExoPlayer, not served here): the playback controls PlayerActivity calls (Dispatcher names the type).
package com.google.android.exoplayer2;

public interface Player {
    void play();

    void pause();

    void stop();

    void release();
}
