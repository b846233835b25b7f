package app.ui.adapter;

import android.view.View;

import com.galmeVia.videodownloadermastersaver.newui.YtubeActivity;

/** YtubeActivity's download button (mode 4): extract the video of the page shown in the browser. */
public final class ActivityClickListener implements View.OnClickListener {
    public final YtubeActivity activity;
    public final int mode;

    public ActivityClickListener(YtubeActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        activity.extractVideo(activity.binding.webView.getUrl());
    }
}
