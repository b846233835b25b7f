// Stand-in for com.google.android.exoplayer2.ui.StyledPlayerView (ExoPlayer, not served here): a video surface for the
// player; it has no controller, so the controller calls do nothing.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ExoPlayer;

public class StyledPlayerView extends FrameLayout {
    private final SurfaceView surfaceView;

    public StyledPlayerView(Context context) {
        super(context);
        AspectRatioFrameLayout contentFrame = new AspectRatioFrameLayout(context);
        surfaceView = new SurfaceView(context);
        contentFrame.addView(surfaceView);
        addView(contentFrame);
    }

    public void setPlayer(ExoPlayer player) {
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                player.setVideoSurfaceHolder(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
    }

    public void setControllerShowTimeoutMs(int controllerShowTimeoutMs) {
    }

    public void showController() {
    }

    public void hideController() {
    }
}
