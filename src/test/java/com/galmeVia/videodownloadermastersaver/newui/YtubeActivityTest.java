package com.galmeVia.videodownloadermastersaver.newui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import app.ads.AppBootstrap;
import app.ads.AppUtils;
import app.billing.BillingManager;
import app.ui.settings.SettingsFragment;
import com.android.billingclient.api.BillingClient;
import com.galmeVia.videodownloadermastersaver.R;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.schabi.newpipe.download.DownloadActivity;
import testing.LocalSites;
import testing.Ui;
import us.shandian.giga.service.DownloadManagerService;

/** Issue 10: the YouTube browser, its download sheet and the downloads list. */
@RunWith(RobolectricTestRunner.class)
public class YtubeActivityTest {
    static final String WATCH = "https://m.youtube.com/watch?v=aaaaaaaaaaa";

    /** Opens the browser (bound to the download service as a device would) and lets the page report its resources. */
    static YtubeActivity browse(String url) {
        DetailScreen.bindDownloadService();
        YtubeActivity a = Robolectric.buildActivity(YtubeActivity.class).setup().get();
        if (url != null) {
            a.binding.webView.loadUrl(url);
            shadowOf(a.binding.webView).getWebViewClient().onLoadResource(a.binding.webView, url);
        }
        return a;
    }

    static Dialog clickIn(int buttonId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(buttonId).performClick();
        Ui.waitFor(() -> true);
        return dialog;
    }

    /** FAB on a watch page: (unpaid) the usage dialog's "download video", then the options sheet with the streams. */
    static SettingsFragment sheet(YtubeActivity a) {
        a.binding.fab.performClick();
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_download_video_two) != null);
        clickIn(R.id.btn_download_video_two);
        Ui.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("downloadDialog") != null);
        SettingsFragment sheet = (SettingsFragment) a.getSupportFragmentManager().findFragmentByTag("downloadDialog");
        Ui.waitFor(() -> sheet.binding != null && sheet.binding.okButton.isEnabled());
        return sheet;
    }

    @Before
    @After
    public void setUp() {
        LocalSites.reset();
        BillingClient.ownedProductIds.clear();
    }

    @Test
    public void theBrowserShowsTheDownloadButtonOnlyOnVideoPages() {
        YtubeActivity a = browse(null);
        WebView web = a.binding.webView;
        assertEquals("https://m.youtube.com", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onLoadResource(web, "https://m.youtube.com/s/desktop.js");
        assertEquals(View.GONE, a.binding.fab.getVisibility());
        shadowOf(web).getWebViewClient().onLoadResource(new WebView(a), "https://m.youtube.com/s/desktop.js"); // no page yet
        assertEquals(View.GONE, a.binding.fab.getVisibility());
        web.loadUrl(WATCH);
        shadowOf(web).pushEntryToHistory("https://m.youtube.com"); // what the web engine records as it loads the pages
        shadowOf(web).pushEntryToHistory(WATCH);
        shadowOf(web).getWebViewClient().onLoadResource(web, "https://m.youtube.com/s/player.js");
        assertEquals(View.VISIBLE, a.binding.fab.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, a.binding.progressBar.getVisibility());
        assertEquals(40, a.binding.progressBar.getProgress());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, a.binding.progressBar.getVisibility());
        a.onBackPressed(); // back walks the page history first
        assertEquals("https://m.youtube.com", web.getUrl());
        shadowOf(web).getWebViewClient().onLoadResource(web, "https://m.youtube.com/s/desktop.js");
        assertEquals(View.GONE, a.binding.fab.getVisibility());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    /** Confirms the sheet on its first stream and waits until that mission ended. */
    static void confirm(YtubeActivity a, SettingsFragment sheet) {
        sheet.binding.okButton.performClick();
        Ui.waitFor(() -> DownloadManagerService.getManager(a).missions.stream().anyMatch(m -> m.finished || m.error != null));
    }

    @Test
    public void withNoSavedFolderTheButtonAsksAndTheDefaultFolderLeadsToTheStreamsAndTheSavedFile() throws Exception {
        byte[][] s = YoutubeDetailTest.serveVideo("aaaaaaaaaaa", "First", 1000);
        String key = RuntimeEnvironment.getApplication().getString(R.string.download_path_video_key);
        AppBootstrap.instance.getPrefs().edit().remove(key).apply(); // no saved folder (the start-up default is gone)
        YtubeActivity a = browse(WATCH);
        a.binding.fab.performClick();
        assertFalse(clickIn(R.id.btn_default_folder).isShowing());
        SettingsFragment sheet = sheet(a);
        assertEquals(Arrays.asList("360p MPEG-4"), Ui.texts(sheet.binding.streams));
        confirm(a, sheet);
        assertArrayEquals(s[0], Files.readAllBytes(new File(DetailScreen.downloadFolder(), "First.mp4").toPath()));
    }

    @Test
    public void theDownloadsListShowsTheSavedVideoAsFinished() {
        YoutubeDetailTest.serveVideo("aaaaaaaaaaa", "First", 1000);
        YtubeActivity a = browse(WATCH); // a new user: the start-up default folder is saved, no question asked
        confirm(a, sheet(a));
        shadowOf(a).clickMenuItem(2131361861);
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(DownloadActivity.class.getName(), started.getComponent().getClassName());
        DownloadActivity list = Robolectric.buildActivity(DownloadActivity.class, started).setup().get();
        String finished = "First.mp4 - " + a.getString(R.string.mission_finished);
        Ui.waitFor(() -> Ui.withText(list.getWindow().getDecorView(), finished) != null);
    }

    @Test
    public void savingTheSameVideoAgainAsksBeforeOverwritingIt() throws Exception {
        YoutubeDetailTest.serveVideo("aaaaaaaaaaa", "First", 1000);
        YtubeActivity a = browse(WATCH);
        confirm(a, sheet(a));
        byte[] update = YoutubeDetailTest.serveVideo("aaaaaaaaaaa", "First", 700)[0];
        SettingsFragment again = sheet(a);
        again.binding.okButton.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(Ui.texts(ask.getWindow().getDecorView()).contains(a.getString(R.string.overwrite_finished_warning)));
        ((android.app.AlertDialog) ask).getButton(Dialog.BUTTON_POSITIVE).performClick();
        File file = new File(DetailScreen.downloadFolder(), "First.mp4");
        Ui.waitFor(() -> DownloadManagerService.getManager(a).missions.stream().anyMatch(m -> m.finished) && file.length() == 700);
        assertArrayEquals(update, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void thePremiumItemShowsForUnpaidUsersOnly() {
        YtubeActivity unpaid = browse(null);
        Menu menu = shadowOf(unpaid).getOptionsMenu();
        assertTrue(menu.findItem(2131361869).isVisible());
        menu.findItem(2131361869).getActionView().performClick();
        assertEquals(PurchaseActivity.class.getName(), shadowOf(unpaid).getNextStartedActivity().getComponent().getClassName());

        BillingClient.ownedProductIds.add("lifetime_unlock");
        BillingManager billing = BillingManager.instance;
        Ui.waitFor(() -> billing.connected);
        billing.restoreOwnedPurchases();
        Ui.waitFor(AppUtils::isPremium);
        YtubeActivity premium = browse(null);
        assertFalse(shadowOf(premium).getOptionsMenu().findItem(2131361869).isVisible());
    }
}
