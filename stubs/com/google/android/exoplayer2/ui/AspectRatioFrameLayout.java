// Stand-in for com.google.android.exoplayer2.ui.AspectRatioFrameLayout (ExoPlayer, not served here): a frame that reports
// aspect-ratio changes to its listener (Dispatcher implements the listener).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class AspectRatioFrameLayout extends FrameLayout {
    private AspectRatioListener aspectRatioListener;

    public AspectRatioFrameLayout(Context context) {
        super(context);
    }

    public void setAspectRatioListener(AspectRatioListener listener) {
        aspectRatioListener = listener;
    }

    public void setAspectRatio(float widthHeightRatio) {
        if (aspectRatioListener != null) aspectRatioListener.onAspectRatioUpdated(widthHeightRatio, widthHeightRatio, false);
        requestLayout();
    }

    public interface AspectRatioListener {
        void onAspectRatioUpdated(float targetAspectRatio, float naturalAspectRatio, boolean aspectRatioMismatch);
    }
}
