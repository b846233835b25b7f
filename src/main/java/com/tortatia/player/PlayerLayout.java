package com.tortatia.player;

import android.content.Context;

import com.google.android.exoplayer2.ui.StyledPlayerView;

// The player's video view.
public class PlayerLayout extends StyledPlayerView {
    public PlayerLayout(Context context) {
        super(context);
    }

    // The video's aspect ratio changed: lay the view out again.
    public static void onAspectRatioChanged(PlayerLayout layout) {
        layout.requestLayout();
    }
}
