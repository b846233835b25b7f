// Stand-in for com.google.android.exoplayer2.ExoPlayer (ExoPlayer, not served here): plays one media item through the
// platform's MediaPlayer.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import java.io.IOException;

public final class ExoPlayer implements Player {
    private final Context context;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private boolean prepared;
    private boolean playWhenReady;

    private ExoPlayer(Context context) {
        this.context = context;
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (playWhenReady) mp.start();
        });
    }

    public void setMediaItem(MediaItem item) {
        try {
            mediaPlayer.setDataSource(context, item.uri);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void prepare() {
        mediaPlayer.prepareAsync();
    }

    public void setVideoSurfaceHolder(SurfaceHolder holder) {
        mediaPlayer.setDisplay(holder);
    }

    public int getAudioSessionId() {
        return mediaPlayer.getAudioSessionId();
    }

    @Override
    public void play() {
        playWhenReady = true;
        if (prepared) mediaPlayer.start();
    }

    @Override
    public void pause() {
        playWhenReady = false;
        if (prepared) mediaPlayer.pause();
    }

    @Override
    public void stop() {
        playWhenReady = false;
        if (prepared) mediaPlayer.stop();
        prepared = false;
    }

    @Override
    public void release() {
        mediaPlayer.release();
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public ExoPlayer build() {
            return new ExoPlayer(context);
        }
    }
}
