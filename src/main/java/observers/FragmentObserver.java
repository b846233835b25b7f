package observers;

import androidx.lifecycle.Observer;

import com.galmeVia.videodownloadermastersaver.ui.fragment.DownloadsFragment;

/** DownloadsFragment's observer of download updates: kind 1 reloads the list of saved videos. */
public final class FragmentObserver implements Observer<Object> {
    public final DownloadsFragment fragment;
    public final int kind;

    public FragmentObserver(DownloadsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (fragment.getHostActivity() != null) {
            fragment.loadVideos(fragment.getHostActivity());
        }
    }
}
