package app.ui;

import android.view.KeyEvent;

import androidx.viewpager.widget.ViewPager;

import tabs.TabEntry;
import tabs.TabSelectCallback;

import com.galmeVia.videodownloadermastersaver.newui.DownloadDetailActivity;

public final class TabSelectListener implements TabSelectCallback {
    public final int mode;
    public final KeyEvent.Callback target;

    public TabSelectListener(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onTabSelected(TabEntry tab) {
        KeyEvent.Callback target = this.target;
        switch (mode) {
            case 0:
                int position = tab.position;
                DownloadDetailActivity activity = (DownloadDetailActivity) target;
                if (position != 0) {
                    if (position != 1) {
                        if (position == 2) {
                            activity.showSubtitleTab();
                        }
                    } else {
                        activity.showVideoTab();
                    }
                } else {
                    activity.showActiveAdapter();
                }
                break;
            default:
                int index = tab.position;
                ((ViewPager) target).setCurrentItem(index);
                break;
        }
    }
}
