// Stand-in for NewPipe's mission-list change callback (app code, renamed here): shows the placeholder while the list is empty.
package missions;

import android.view.View;

public final class ListChangeCallback implements Runnable {
    private final DownloadListFragment fragment;

    public ListChangeCallback(DownloadListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.placeholderView.setVisibility(fragment.adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
