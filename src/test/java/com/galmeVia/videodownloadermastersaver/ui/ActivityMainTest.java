package com.galmeVia.videodownloadermastersaver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;
import app.ui.HomeFragment;
import com.galmeVia.videodownloadermastersaver.R;
import com.galmeVia.videodownloadermastersaver.ui.fragment.DownloadsFragment;
import com.galmeVia.videodownloadermastersaver.ui.fragment.HintFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {

    /** The page fragment the user sees. */
    private static Fragment shown(ActivityMain a) {
        for (int page = 0; page < 3; page++) {
            Fragment f = a.getSupportFragmentManager().findFragmentByTag("f" + page);
            if (f != null && f.getView() != null && f.getView().isShown()) return f;
        }
        return null;
    }

    @Test
    public void opensOnHome_bottomNavMovesToHintAndDownloads_hintButtonLeadsHome() {
        ActivityMain a = Robolectric.buildActivity(ActivityMain.class).setup().get();
        ViewPager2 pager = a.findViewById(R.id.viewPager);
        Ui.waitFor(() -> shown(a) != null);
        assertTrue(shown(a) instanceof HomeFragment);

        ViewGroup nav = a.findViewById(R.id.bottomNavigation);
        nav.getChildAt(1).performClick();
        Ui.waitFor(() -> shown(a) instanceof HintFragment);
        assertEquals(1, pager.getCurrentItem());
        shown(a).getView().findViewById(R.id.button).performClick();
        Ui.waitFor(() -> shown(a) instanceof HomeFragment);
        nav.getChildAt(2).performClick();
        Ui.waitFor(() -> shown(a) instanceof DownloadsFragment);
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void menuSettingsOpensTheSettingsPage_shareAndCloseWork() {
        ActivityMain a = Robolectric.buildActivity(ActivityMain.class).setup().get();
        Ui.waitFor(() -> shown(a) != null);
        assertTrue(a.getActionBar().isShowing());
        RoboMenu menu = new RoboMenu(a);
        assertTrue(a.onCreateOptionsMenu(menu));
        MenuItem settings = menu.findItem(R.id.id_settings);
        assertEquals(a.getString(R.string.settings_title), settings.getTitle().toString());
        a.onOptionsItemSelected(settings);
        ShadowLooper.idleMainLooper();
        View page = a.findViewById(R.id.settings_container);
        assertTrue(page.isShown());
        assertFalse(a.findViewById(R.id.viewPager).isShown());

        page.findViewById(R.id.buttonShare).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
        page.findViewById(R.id.buttonClose).performClick();
        assertFalse(page.isShown());
        assertTrue(a.findViewById(R.id.viewPager).isShown());
        a.onBackPressed(); // the page is closed: back asks before exit
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.dismiss();

        a.onOptionsItemSelected(settings); // back closes the page, the next back asks before exit
        ShadowLooper.idleMainLooper();
        assertTrue(page.isShown());
        a.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertFalse(page.isShown());
        assertTrue(a.findViewById(R.id.viewPager).isShown());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        a.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Ui.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Attention"));
    }

    @Test
    public void backAsksBeforeExit_exitCloses() {
        ActivityMain a = Robolectric.buildActivity(ActivityMain.class).setup().get();
        Ui.waitFor(() -> shown(a) != null);
        a.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(Ui.texts(ask.getWindow().getDecorView()).contains("Attention"));
        assertFalse(a.isFinishing());

        ((AlertDialog) ask).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.waitFor(a::isFinishing);
    }
}
