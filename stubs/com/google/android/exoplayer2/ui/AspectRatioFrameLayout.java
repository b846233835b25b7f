// Stand-in for com.google.android.exoplayer2.ui.AspectRatioFrameLayout (ExoPlayer, not served here): the player's content frame
// and its aspect-ratio listener type (Dispatcher implements the listener).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class AspectRatioFrameLayout extends FrameLayout {
    public AspectRatioFrameLayout(Context context) {
        super(context);
    }

    public interface AspectRatioListener {
        void onAspectRatioUpdated(float targetAspectRatio, float naturalAspectRatio, boolean aspectRatioMismatch);
    }
}
