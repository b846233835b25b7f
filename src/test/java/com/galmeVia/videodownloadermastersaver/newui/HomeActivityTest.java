package com.galmeVia.videodownloadermastersaver.newui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import app.ads.AppBootstrap;
import app.billing.BillingManager;
import app.components.ComponentContainer;
import app.remoteconfig.RemoteConfigModule;
import com.galmeVia.videodownloadermastersaver.R;
import com.galmeVia.videodownloadermastersaver.newui.tutorial.TutorialActivity;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /** Starts HomeActivity from the launcher intent, as a tap on the app icon does, and lets start-up run. */
    public static HomeActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    public static HomeActivity start(Intent intent) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        Ui.waitFor(() -> AppBootstrap.clientConfig != null);
        return home;
    }

    /** The next activity {@code from} started whose class is {@code cls}, or null. */
    public static Intent nextStarted(android.app.Activity from, Class<?> cls) {
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) return i;
        }
        return null;
    }

    /** The remote config as a fetch would bring it (the shipped defaults serve when nothing is fetched). */
    private static void fetchedConfig(String data) throws Exception {
        RemoteConfigModule module = (RemoteConfigModule) ComponentContainer.getInstance().get(RemoteConfigModule.class);
        module.getManager().settings.fetched = new JSONObject().put("data", data);
    }

    private static String title(HomeActivity home) {
        return home.getBinding().toolbar.getTitle().toString();
    }

    @Test
    public void launchShowsHomeWithToolbarTabsAndHomePage() {
        HomeActivity home = launch();
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, AppBootstrap.instance.app);
        assertNotNull(BillingManager.instance);
        assertTrue(home.getViewModel().initializationDone.getValue());
        assertEquals("Home", title(home));
        View root = home.getBinding().root;
        assertNotNull(Ui.withText(home.getBinding().bottomNavigation, "Home"));
        assertNotNull(Ui.withText(home.getBinding().bottomNavigation, "History"));
        assertNotNull(root.findViewById(R.id.urlInput));
        assertTrue(root.findViewById(R.id.urlInput).isShown());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void asksForNotificationsAndSaysSoWhenDenied() {
        HomeActivity home = launch();
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.POST_NOTIFICATIONS), Arrays.asList(asked.requestedPermissions));
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(home.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingHistoryMovesPagerAndTitle() {
        HomeActivity home = launch();
        TextView history = Ui.withText(home.getBinding().bottomNavigation, "History");
        ((View) history.getParent()).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, home.getBinding().viewPager.getCurrentItem());
        assertEquals("History", title(home));
        assertFalse(home.getBinding().root.findViewById(R.id.urlInput).isShown());
        ((View) Ui.withText(home.getBinding().bottomNavigation, "Home").getParent()).performClick();
        assertEquals(0, home.getBinding().viewPager.getCurrentItem());
        assertEquals("Home", title(home));
    }

    @Test
    public void configNotLiveAsksForInternetWithPlayStoreButton() throws Exception {
        fetchedConfig("{\"live\":false,\"min_build\":0,\"new_package\":\"com.example.next\"}");
        HomeActivity home = launch();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(home.getString(R.string.need_internet), shadowOf(dialog).getTitle().toString());
        assertFalse(home.getViewModel().initializationDone.getValue());
        shadowOf(home).clearNextStartedActivities();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("market://details?id=com.example.next", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void buildOlderThanMinBuildFailsStartUp() throws Exception {
        fetchedConfig("{\"live\":true,\"min_build\":2}");
        HomeActivity home = launch();
        assertEquals(2, AppBootstrap.clientConfig.min_build);
        assertFalse(home.getViewModel().initializationDone.getValue());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        HomeActivity home = launch();
        home.onBackPressed();
        assertEquals(home.getString(R.string.BackToast), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void optionsMenuShowsLanguageAndSettings() {
        HomeActivity home = launch();
        Toolbar toolbar = home.getBinding().toolbar;
        assertEquals(home.getString(R.string.language), toolbar.getMenu().findItem(R.id.id_language).getTitle().toString());
        assertEquals(home.getString(R.string.settings_title), toolbar.getMenu().findItem(R.id.id_settings).getTitle().toString());
    }

    @Test
    public void tutorialOpensOnFirstLaunchStepsToGotItAndNotAgain() {
        HomeActivity home = launch();
        Intent started = nextStarted(home, TutorialActivity.class);
        assertNotNull(started);
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, started).setup().get();
        assertEquals(6, tutorial.pages.size());
        assertEquals(6, tutorial.dots.getChildCount());
        for (int page = 0; page < 5; page++) {
            assertEquals(page, tutorial.pager.getCurrentItem());
            assertEquals("", tutorial.nextButton.getText().toString());
            tutorial.nextButton.performClick();
        }
        assertEquals(5, tutorial.pager.getCurrentItem());
        assertEquals(tutorial.getString(R.string.standard_got_it), tutorial.nextButton.getText().toString());
        assertEquals(tutorial.dpToPx(16), tutorial.dots.getChildAt(5).getLayoutParams().width);
        assertFalse(tutorial.isFinishing());
        tutorial.nextButton.performClick();
        assertTrue(tutorial.isFinishing());
        assertTrue(home.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).getBoolean("tutorial_seen", false));

        assertNull(nextStarted(launch(), TutorialActivity.class));
    }

    @Test
    public void skippingTheTutorialMarksItSeen() {
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        tutorial.skipButton.performClick();
        assertTrue(tutorial.isFinishing());
        assertTrue(tutorial.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).getBoolean("tutorial_seen", false));
    }
}
