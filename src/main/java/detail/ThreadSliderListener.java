package detail;

import com.galmeVia.videodownloadermastersaver.newui.DownloadDetailActivity;
import com.google.android.material.slider.Slider;

/** Shows the chosen thread count (slider value + 1, as startDownload reads it) beside the slider. */
public final class ThreadSliderListener implements Slider.OnChangeListener {
    public final DownloadDetailActivity activity;

    public ThreadSliderListener(DownloadDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        activity.binding.streamCount.setText(String.valueOf((int) value + 1));
    }
}
