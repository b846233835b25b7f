/*
 * Routes tab selections either to the download detail screen's three stream lists or directly to a
 * ViewPager page, depending on mode.
 */
package app.ui;

import android.view.KeyEvent;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.galmeVia.videodownloadermastersaver.newui.DownloadDetailActivity;

public final class TabSelectListener implements TabLayout.OnTabSelectedListener {
    public final int mode;
    public final KeyEvent.Callback target;

    public TabSelectListener(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        KeyEvent.Callback target = this.target;
        switch (mode) {
            case 0:
                int position = tab.getPosition();
                DownloadDetailActivity activity = (DownloadDetailActivity) target;
                // Position 0 shows video, 1 shows audio and 2 shows subtitles; any other position
                // does nothing.
                if (position != 0) {
                    if (position != 1) {
                        if (position == 2) {
                            activity.showSubtitleTab();
                        }
                    } else {
                        activity.showAudioTab();
                    }
                } else {
                    activity.showActiveAdapter();
                }
                break;
            default:
                int index = tab.getPosition();
                ((ViewPager) target).setCurrentItem(index);
                break;
        }
    }
}
