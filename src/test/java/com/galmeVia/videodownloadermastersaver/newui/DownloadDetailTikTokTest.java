package com.galmeVia.videodownloadermastersaver.newui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.app.AlertDialog;
import android.widget.EditText;
import android.view.View;
import app.ads.AppBootstrap;
import app.ads.AppUtils;
import app.billing.BillingManager;
import com.android.billingclient.api.BillingClient;
import com.galmeVia.videodownloadermastersaver.R;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.schabi.newpipe.util.FilePickerActivityHelper;
import android.text.format.Formatter;
import android.view.inputmethod.EditorInfo;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import testing.LocalSites;
import testing.Ui;

/** Issue 6: the download screen with a TikTok link, from the page to the saved file. */
@RunWith(RobolectricTestRunner.class)
public class DownloadDetailTikTokTest {
    static final String CDN = "https://v16-webapp.tiktok.com/";

    /** A TikTok video page as the site sends it: the item data sits in the rehydration script. */
    static String page(String desc, String id) {
        return "<html><head><script id=\"__UNIVERSAL_DATA_FOR_REHYDRATION__\" type=\"application/json\">"
                + "{\"__DEFAULT_SCOPE__\":{\"webapp.video-detail\":{\"itemInfo\":{\"itemStruct\":{\"id\":\"" + id
                + "\",\"desc\":\"" + desc + "\",\"music\":{\"playUrl\":\"" + CDN + id + ".mp3\"},"
                + "\"video\":{\"cover\":\"" + CDN + id + ".jpg\",\"bitrateInfo\":[{\"PlayAddr\":{\"UrlList\":["
                + "\"" + CDN + "a/" + id + ".mp4\",\"" + CDN + "b/" + id + ".mp4\",\"" + CDN + id + ".mp4\"]}}]}}}}}}"
                + "</script></head><body></body></html>";
    }

    static byte[] serve(String id, String desc, int videoSize) {
        byte[] video = new byte[videoSize];
        for (int i = 0; i < videoSize; i++) video[i] = (byte) (i * 31 + id.hashCode());
        LocalSites.serve("https://www.tiktok.com/@cook/video/" + id, "text/html", page(desc, id));
        LocalSites.serve(CDN + id + ".mp4", 200, "video/mp4", video);
        LocalSites.serve(CDN + id + ".mp3", 200, "audio/mpeg", new byte[3]);
        LocalSites.serve(CDN + id + ".jpg", 200, "image/png", png());
        return video;
    }

    static byte[] png() {
        try {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, 1), "png", out);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Before
    public void setUp() {
        LocalSites.reset();
        ShadowToast.reset();
    }

    @Test
    public void linkListsVideoAndMusicWithSizesAndDownloadSavesTheVideo() throws Exception {
        for (String id : new String[] {"7301", "7302"}) {
            byte[] video = serve(id, "Pasta night " + id, 3000 + id.hashCode() % 7);
            DownloadDetailActivity a = DetailScreen.open("https://www.tiktok.com/@cook/video/" + id);
            List<String> sized = Arrays.asList("HD  " + Formatter.formatShortFileSize(a, video.length), "Audio  3 B");
            Ui.waitFor(() -> sized.equals(DetailScreen.rows(a)));
            assertTrue(LocalSites.requests.contains("HEAD v16-webapp.tiktok.com/" + id + ".mp4"));
            assertEquals("Pasta night " + id, a.binding.titleText.getText().toString());
            Ui.waitFor(() -> a.binding.thumbnailImage.getDrawable() != null);

            File saved = DetailScreen.download(a, 0);
            assertEquals("Pasta night " + id + ".mp4", saved.getName());
            DetailScreen.waitForContent(saved, video);
        }
    }

    @Test
    public void doneGetVideosAndPasteLoadTheFieldsLink() {
        serve("7311", "Typed", 10);
        serve("7312", "Pasted", 10);
        DownloadDetailActivity a = DetailScreen.open(null);
        assertFalse(a.binding.threadSlider.isEnabled());
        a.binding.lottieCard.performClick();
        assertEquals(PurchaseActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.binding.getVideosButton.performClick();
        assertEquals("This site is not supported", DetailScreen.lastToast());

        a.binding.urlInput.setText("https://www.tiktok.com/@cook/video/7311");
        a.binding.urlInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(2, DetailScreen.rows(a).size());
        assertEquals("Typed", a.binding.titleText.getText().toString());

        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "not a link"));
        a.binding.pasteButton.performClick();
        assertEquals("No valid link in the clipboard", DetailScreen.lastToast());
        clipboard.setPrimaryClip(ClipData.newPlainText("", "https://www.tiktok.com/@cook/video/7312"));
        a.binding.pasteButton.performClick();
        assertEquals("Link pasted", DetailScreen.lastToast());
        a.binding.getVideosButton.performClick();
        assertEquals(2, DetailScreen.rows(a).size());
        assertEquals("Pasted", a.binding.titleText.getText().toString());
    }

    @Test
    public void pageWithoutTheDataOrAnErrorAnswerEndsInTheFailureToast() {
        LocalSites.serve("https://www.tiktok.com/@cook/video/7321", "text/html", "<html><body>Log in</body></html>");
        LocalSites.serve("https://www.tiktok.com/@cook/video/7322", 403, "text/html", new byte[0]);
        DetailScreen.assertFailsToLoad("https://www.tiktok.com/@cook/video/7321", "https://www.tiktok.com/@cook/video/7322");
    }

    /** The showing dialog whose title or message is {@code text} (a rate-us dialog may show beside it). */
    static AlertDialog dialog(String text) {
        Ui.waitFor(() -> true);
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing() && (text.equals(String.valueOf(shadowOf((AlertDialog) d).getTitle()))
                    || text.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage())))) return (AlertDialog) d;
        }
        throw new AssertionError("no dialog " + text);
    }

    static void press(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.waitFor(() -> true);
    }

    @Test
    public void renamedFileIsSavedAndSavingOverAnExistingFileAsksFirst() throws Exception {
        byte[] first = serve("7331", "Clip", 100);
        DownloadDetailActivity a = DetailScreen.open("https://www.tiktok.com/@cook/video/7331");
        DetailScreen.rows(a);
        a.binding.clearUrlButton.performClick();
        AlertDialog rename = dialog("File name");
        ((EditText) shadowOf(rename).getView()).setText("My clip");
        press(rename);
        assertEquals("My clip", a.binding.fileNameText.getText().toString());
        File saved = DetailScreen.download(a, 0);
        assertEquals("My clip.mp4", saved.getName());
        DetailScreen.waitForContent(saved, first);

        byte[] second = "new bytes".getBytes(java.nio.charset.StandardCharsets.UTF_8);
        LocalSites.serve(CDN + "7331.mp4", 200, "video/mp4", second);
        a.binding.downloadButton.performClick();
        AlertDialog overwrite = dialog("A downloaded file with this name already exists");
        assertEquals("Overwrite", overwrite.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        press(overwrite);
        DetailScreen.waitForContent(saved, second);

        File other = new File(saved.getParentFile(), "Other.mp4");
        Files.write(other.toPath(), new byte[1]);
        a.binding.fileNameText.setText("Other");
        a.binding.downloadButton.performClick();
        AlertDialog unrelated = dialog("A file with this name already exists");
        press(unrelated);
        DetailScreen.waitForContent(other, second);

        LocalSites.hold = new java.util.concurrent.CountDownLatch(1);
        int gets = LocalSites.requests.size();
        a.binding.downloadButton.performClick();
        AlertDialog exists = dialog("A downloaded file with this name already exists");
        press(exists);
        Ui.waitFor(() -> LocalSites.requests.lastIndexOf("GET v16-webapp.tiktok.com/7331.mp4") >= gets);
        a.binding.downloadButton.performClick();
        AlertDialog running = dialog("A download with this name is running");
        assertEquals("Generate a unique name", running.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        press(running);
        LocalSites.hold.countDown();
        File unique = new File(saved.getParentFile(), "Other (1).mp4");
        DetailScreen.waitForContent(unique, second);
    }

    @Test
    public void withoutADownloadFolderTheFolderPickerChoosesIt() throws Exception {
        byte[] video = serve("7341", "Picked", 50);
        String key = app().getString(R.string.download_path_video_key);
        AppBootstrap.instance.getPrefs().edit().remove(key).commit();
        DownloadDetailActivity a = DetailScreen.open("https://www.tiktok.com/@cook/video/7341");
        DetailScreen.rows(a);
        a.binding.streamRv.getChildAt(0).performClick();
        a.binding.downloadButton.performClick();
        assertEquals("Saving to the default download folder", DetailScreen.lastToast());

        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        FilePickerActivityHelper picker = Robolectric.buildActivity(FilePickerActivityHelper.class, pick).setup().get();
        testing.Ui.withText(picker.getWindow().getDecorView(), "OK").performClick();
        shadowOf(a).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        File folder = android.os.Environment.getExternalStorageDirectory();
        assertEquals(Uri.fromFile(folder).toString(), AppBootstrap.instance.getPrefs().getString(key, null));
        File saved = new File(folder, "Picked.mp4");
        DetailScreen.waitForContent(saved, video);
    }

    static android.app.Application app() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    @Test
    public void premiumUserChoosesTheThreadCountAndTheFileComesInParts() throws Exception {
        BillingClient.ownedProductIds.add("lifetime_unlock");
        try {
            Ui.waitFor(() -> BillingManager.instance.connected);
            BillingManager.instance.restoreOwnedPurchases();
            Ui.waitFor(AppUtils::isPremium);
            byte[] video = serve("7351", "Fast", 9000);
            DownloadDetailActivity a = DetailScreen.open("https://www.tiktok.com/@cook/video/7351");
            DetailScreen.rows(a);
            assertEquals(View.GONE, a.binding.premiumHint.getVisibility());
            a.binding.threadSlider.setValue(2);
            assertEquals("3", a.binding.streamCount.getText().toString());
            File saved = DetailScreen.download(a, 0);
            DetailScreen.waitForContent(saved, video);
            assertEquals(3, LocalSites.requests.stream().filter(r -> r.equals("GET v16-webapp.tiktok.com/7351.mp4")).count());
        } finally {
            BillingClient.ownedProductIds.clear();
        }
    }
}
