package com.galmeVia.videodownloadermastersaver.newui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import app.ads.AdManager;
import app.ads.AppBootstrap;
import app.ui.settings.SettingsFragment;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.galmeVia.videodownloadermastersaver.R;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import testing.LocalSites;
import testing.Ui;

/** Issue 11: the MAX ads of a user who has not bought premium. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /** Starts the app from its launcher screen and lets the first ad loads run (they wait 2^0 s). */
    static void startApp() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        Ui.waitFor(() -> AdManager.instance.interstitial != null && AdManager.instance.rewarded != null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Ui.waitFor(() -> AdManager.instance.interstitial.isReady() && AdManager.instance.rewarded.isReady());
    }

    @Before
    public void setUp() {
        LocalSites.reset();
    }

    @Test
    public void startUpLoadsBothAds() {
        AppLovinPrivacySettings.hasUserConsent = false;
        assertNull(AdManager.instance.interstitial);
        startApp();
        assertTrue(AppLovinPrivacySettings.hasUserConsent);
        assertEquals("YOUR_APPLOVIN_SDK_KEY", AppBootstrap.clientConfig.applovin_sdk_id);
    }

    static File tiktok(String id, byte[] video) {
        String url = "https://www.tiktok.com/@cook/video/" + id;
        LocalSites.serve(url, "text/html", DownloadDetailTikTokTest.page("Soup " + id, id));
        LocalSites.serve(DownloadDetailTikTokTest.CDN + id + ".mp4", 200, "video/mp4", video);
        LocalSites.serve(DownloadDetailTikTokTest.CDN + id + ".mp3", 200, "audio/mpeg", new byte[3]);
        DownloadDetailActivity a = DetailScreen.open(url);
        DetailScreen.rows(a);
        return DetailScreen.download(a, 0);
    }

    static long gets(String id) {
        return LocalSites.requests.stream().filter(r -> r.equals("GET v16-webapp.tiktok.com/" + id + ".mp4")).count();
    }

    @Test
    public void downloadShowsTheInterstitialThenSavesTheFileOnce() throws Exception {
        startApp();
        AdManager ads = AdManager.instance;
        byte[] first = "first video".getBytes(StandardCharsets.UTF_8);
        File one = tiktok("8101", first);
        assertNotNull("the interstitial was shown and closed", ads.lastHiddenTime);
        assertNull(ads.downloadCallback);
        Ui.waitFor(() -> one.length() == first.length);
        assertArrayEquals(first, Files.readAllBytes(one.toPath()));
        long firstGets = gets("8101");

        // 31 s later the next download shows the (reloaded) interstitial again, and saves only its own file
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Ui.waitFor(() -> ads.interstitial.isReady());
        ads.lastHiddenTime = new Date(System.currentTimeMillis() - 31_000);
        Date before = ads.lastHiddenTime;
        byte[] second = "second video!".getBytes(StandardCharsets.UTF_8);
        File two = tiktok("8102", second);
        assertTrue(ads.lastHiddenTime.after(before));
        Ui.waitFor(() -> two.length() == second.length);
        Ui.waitFor(() -> true);
        assertEquals(firstGets, gets("8101"));
        assertEquals(first.length, one.length());
        String base = one.getName().replace(".mp4", "");
        for (String name : one.getParentFile().list()) assertTrue(name, name.equals(one.getName()) || !name.startsWith(base));
    }

    @Test
    public void watchingTheRewardedAdSelectsTheLockedStream() throws Exception {
        startApp();
        YoutubeDetailTest.serveVideo("ccccccccccc", "Locked", 100);
        DownloadDetailActivity a = DetailScreen.open("https://www.youtube.com/watch?v=ccccccccccc");
        Ui.waitFor(() -> a.videoAdapter != null && a.binding.streamRv.getChildCount() > 1);
        int locked = -1;
        for (int i = 0; i < a.binding.streamRv.getChildCount(); i++) {
            if (Ui.texts(a.binding.streamRv.getChildAt(i)).toString().contains(a.getString(R.string.unlock_watch_ad))) locked = i;
        }
        assertTrue("a locked row is listed", locked >= 0);
        a.binding.streamRv.getChildAt(locked).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.btn_watch_ad).performClick();
        Ui.waitFor(() -> true);
        assertEquals(locked, a.selectedVideoIndex);
        assertFalse(sheet.isShowing());

        // at once again: the ad is still loading, so the toast tells the user and the ad loads
        a.binding.streamRv.getChildAt(locked).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_watch_ad).performClick();
        assertEquals(a.getString(R.string.link_ads), ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Ui.waitFor(() -> AdManager.instance.rewarded.isReady());

        // the sheet's upgrade button closes it and opens the purchase screen
        a.binding.streamRv.getChildAt(locked).performClick();
        Dialog upgradeSheet = ShadowDialog.getLatestDialog();
        shadowOf(a).clearNextStartedActivities();
        upgradeSheet.findViewById(R.id.btn_upgrade).performClick();
        assertFalse(upgradeSheet.isShowing());
        assertEquals(PurchaseActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theUsageDialogsSecondOptionOpensTheFullSheetAfterTheRewardedAd() {
        startApp();
        YoutubeDetailTest.serveVideo("aaaaaaaaaaa", "First", 1000);
        YtubeActivity a = YtubeActivityTest.browse(YtubeActivityTest.WATCH);
        a.binding.fab.performClick();
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_download_audio) != null);
        YtubeActivityTest.clickIn(R.id.btn_download_audio);
        Ui.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("downloadDialog") != null);
        SettingsFragment sheet = (SettingsFragment) a.getSupportFragmentManager().findFragmentByTag("downloadDialog");
        Ui.waitFor(() -> sheet.binding != null);
        assertTrue(Ui.texts(sheet.binding.streams).toString(), Ui.texts(sheet.binding.streams).toString().contains("kbps"));
    }

    @Test
    public void afterFailedLoadsTheNextLoadWaitsTwoToTheFailuresSecondsAtMostSixtyFour() {
        startApp();
        AdManager ads = AdManager.instance;
        ads.interstitialFailures = 3;
        ads.rewardedFailures = 9;
        ads.interstitial.showAd(null); // shown and closed: each reloads after its wait
        ads.rewarded.showAd(null);
        Ui.waitFor(() -> true);
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        assertFalse(ads.interstitial.isReady());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Ui.waitFor(() -> ads.interstitial.isReady());
        assertEquals(0, ads.interstitialFailures);
        ShadowLooper.idleMainLooper(55, TimeUnit.SECONDS);
        assertFalse(ads.rewarded.isReady());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Ui.waitFor(() -> ads.rewarded.isReady());
    }
}
