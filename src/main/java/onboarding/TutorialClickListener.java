package onboarding;

import android.content.Context;
import android.view.View;

import com.galmeVia.videodownloadermastersaver.newui.tutorial.TutorialActivity;

/** Tutorial buttons: kind 0 skip, kind 1 next page (on the last page it ends the tutorial). Ending it marks it seen. */
public final class TutorialClickListener implements View.OnClickListener {
    public final TutorialActivity activity;
    public final int kind;

    public TutorialClickListener(TutorialActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        int current = activity.pager.getCurrentItem();
        if (kind == 1 && current < activity.pages.size() - 1) {
            activity.pager.setCurrentItem(current + 1);
            return;
        }
        activity.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().putBoolean("tutorial_seen", true).apply();
        activity.finish();
    }
}
