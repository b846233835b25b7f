package paging;

import com.galmeVia.videodownloadermastersaver.R;
import com.galmeVia.videodownloadermastersaver.newui.tutorial.TutorialActivity;
import com.galmeVia.videodownloadermastersaver.ui.ActivityMain;

/** Page callback of the tutorial (kind 3: dots and next button) and of ActivityMain (kind 2: bottom-nav item). */
public final class PageChangeListener extends PageListener {
    private static final int[] MAIN_ITEMS = {R.id.nav_home, R.id.nav_hint, R.id.nav_downloads};

    public final Object activity;
    public final int kind;

    public PageChangeListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPageChanged(int position) {
        if (kind == 3) {
            ((TutorialActivity) activity).updateIndicator(position);
            ((TutorialActivity) activity).updateNextButton(position);
        } else {
            ((ActivityMain) activity).getBinding().bottomNavigation.setSelectedItemId(MAIN_ITEMS[position]);
        }
    }
}
