package com.galmeVia.videodownloadermastersaver.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import com.galmeVia.videodownloadermastersaver.R;
import com.galmeVia.videodownloadermastersaver.newui.DetailScreen;
import com.google.gson.Gson;
import com.tortatia.mutils.downloads.insta.ModelResponse;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import testing.LocalSites;
import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class ActivityGetLinkTest {

    @Before
    public void serveNothingYet() {
        LocalSites.reset();
    }

    /** Types the link, taps Download and waits for the quality list; returns the rows' texts. */
    private static List<String> fetch(ActivityGetLink a, String link) {
        ((EditText) a.findViewById(R.id.editLink)).setText(link);
        a.findViewById(R.id.buttonDownload).performClick();
        View list = a.findViewById(R.id.recyclerView);
        Ui.waitFor(() -> list.getVisibility() == View.VISIBLE);
        return Ui.texts(list);
    }

    /** Taps the quality row {@code row} and waits until {@code name} in the download folder holds {@code bytes}. */
    private static void chooseAndExpectSaved(ActivityGetLink a, int row, String name, byte[] bytes) throws Exception {
        File saved = new File(DetailScreen.downloadFolder(), name);
        ((android.view.ViewGroup) a.findViewById(R.id.recyclerView)).getChildAt(row).performClick();
        Ui.waitFor(() -> saved.length() == bytes.length && Boolean.FALSE.equals(a.viewModel.getLoading().getValue()));
        assertArrayEquals(bytes, Files.readAllBytes(saved.toPath()));
    }

    private static String postPage(String title, String video, String image) {
        return "<html><head><title>page</title><meta property=\"og:title\" content=\"" + title + "\">"
                + "<meta property=\"og:video\" content=\"" + video + "\">"
                + (image == null ? "" : "<meta property=\"og:image\" content=\"" + image + "\">") + "</head><body></body></html>";
    }

    @Test
    public void tiktokLink_listsVideoAndAudio_chosenVideoIsSaved() throws Exception {
        byte[] video = "tiktok video bytes, HD".getBytes(StandardCharsets.UTF_8);
        String json = "{\"__DEFAULT_SCOPE__\":{\"webapp.video-detail\":{\"itemInfo\":{\"itemStruct\":{"
                + "\"desc\":\"Dance clip!\",\"music\":{\"playUrl\":\"https://v16-webapp.tiktok.com/music/track.mp3\"},"
                + "\"video\":{\"cover\":\"https://media.example/cover.png\",\"bitrateInfo\":[{\"PlayAddr\":{\"UrlList\":"
                + "[\"https://v16-webapp.tiktok.com/a\",\"https://v16-webapp.tiktok.com/b\","
                + "\"https://v16-webapp.tiktok.com/video/hd.mp4\"]}}]}}}}}}";
        LocalSites.serve("https://www.tiktok.com/@maker/video/7301", "text/html",
                "<html><script id=\"__UNIVERSAL_DATA_FOR_REHYDRATION__\" type=\"application/json\">" + json
                        + "</script></html>");
        LocalSites.serve("https://v16-webapp.tiktok.com/video/hd.mp4", 200, "video/mp4", video);
        ActivityGetLink a = Robolectric.buildActivity(ActivityGetLink.class).setup().get();

        assertEquals(Arrays.asList("Dance clip!", "HD", "Dance clip!", "Audio"),
                fetch(a, "https://www.tiktok.com/@maker/video/7301"));
        chooseAndExpectSaved(a, 0, "Dance clip.mp4", video);
    }

    @Test
    public void tumblrLineAnd9gagPosts_oneAfterAnother_listTheirVideo_andSaveIt() throws Exception {
        ActivityGetLink a = Robolectric.buildActivity(ActivityGetLink.class).setup().get();
        String[][] posts = {
                {"https://www.tumblr.com/artist/7312/waves", "Waves", "tumblr"},
                {"https://timeline.line.me/post/_dQ1/1150", "Cat on LINE", "line"},
                {"https://9gag.com/gag/aBq7", "Funny dog", "9gag"},
                {"https://9gag.com/gag/NoImg77", "Dog surfing", "9gag-no-image"}}; // a post without og:image lists too
        for (String[] post : posts) {
            byte[] video = (post[2] + " video bytes").getBytes(StandardCharsets.UTF_8);
            String media = "https://media.example/" + post[2] + "/clip.mp4";
            LocalSites.serve(post[0], "text/html", postPage(post[1], media,
                    post[2].endsWith("no-image") ? null : "https://media.example/" + post[2] + "/clip.png"));
            LocalSites.serve(media, 200, "video/mp4", video);

            assertEquals(Arrays.asList(post[1], "HD"), fetch(a, post[0]));
            chooseAndExpectSaved(a, 0, post[1] + ".mp4", video);
        }
    }

    @Test
    public void instagramFacebookAndXLinks_listTheirQualities_andOneIsSaved() throws Exception {
        String cdn = "https://media.example/social/";
        LocalSites.serve("https://www.instagram.com/reel/C1aaa/?__a=1&__d=dis", "application/json",
                "{\"items\":[{\"taken_at\":1700000000,\"video_versions\":[{\"url\":\"" + cdn + "ig.mp4\"}],"
                        + "\"image_versions2\":{\"candidates\":[{\"url\":\"" + cdn + "ig.jpg\"}]},\"caption\":{\"text\":\"Beach day\"}}]}");
        LocalSites.serve("https://www.facebook.com/watch/?v=1001", "text/html",
                "<html><script type=\"application/json\">{\"video\":{\"videoId\":\"1001\",\"browser_native_hd_url\":\"" + cdn
                        + "fb-hd.mp4\",\"browser_native_sd_url\":\"https://unreachable.example/fb-sd.mp4\",\"preferred_thumbnail\":{\"image\":{\"uri\":\""
                        + cdn + "fb.jpg\"}},\"message\":{\"text\":\"Sunset ride\"}}}</script></html>");
        LocalSites.serve("https://api.x.com/1.1/guest/activate.json", "application/json", "{\"guest_token\":\"1790000000000000000\"}");
        LocalSites.serve("https://api.x.com/2/tweets/111?expansions=attachments.media_keys&media.fields=duration_ms,height,"
                + "preview_image_url,variants,width", "application/json", "{\"data\":{\"id\":\"111\",\"text\":\"Goal\"},"
                + "\"includes\":{\"media\":[{\"media_key\":\"7_111\",\"type\":\"video\",\"preview_image_url\":\"" + cdn
                + "x.jpg\",\"variants\":[{\"bit_rate\":832000,\"content_type\":\"video/mp4\",\"url\":\"" + cdn + "x-480.mp4\"}]}]}}");
        byte[] video = "facebook hd bytes".getBytes(StandardCharsets.UTF_8);
        LocalSites.serve(cdn + "fb-hd.mp4", 200, "video/mp4", video);
        ActivityGetLink a = Robolectric.buildActivity(ActivityGetLink.class).setup().get();

        assertEquals(Arrays.asList("Beach day", "HD"), fetch(a, "https://www.instagram.com/reel/C1aaa/"));
        assertEquals(Arrays.asList("Goal", "480p"), fetch(a, "https://x.com/fifa/status/111"));
        List<String> rows = fetch(a, "https://www.facebook.com/watch/?v=1001");
        assertEquals(Arrays.asList("Sunset ride", "SD", "Sunset ride", "HD"), rows);
        chooseAndExpectSaved(a, 1, "Sunset ride.mp4", video);

        // SD's host cannot be reached, then HD answers 404: each time the user is told and the saved file stays
        for (int row = 0; row < 2; row++) {
            if (row == 1) LocalSites.serve(cdn + "fb-hd.mp4", 404, "text/plain", new byte[0]);
            ShadowToast.reset();
            ((android.view.ViewGroup) a.findViewById(R.id.recyclerView)).getChildAt(row).performClick();
            Ui.waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals(a.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
            assertArrayEquals(video, Files.readAllBytes(new File(DetailScreen.downloadFolder(), "Sunset ride.mp4").toPath()));
        }
        LocalSites.serve("https://www.facebook.com/watch/?v=1002", "text/html", // one stream and no thumbnail list too
                "<html><script type=\"application/json\">{\"video\":{\"videoId\":\"1002\",\"browser_native_hd_url\":\"" + cdn
                        + "fb2.mp4\",\"message\":{\"text\":\"Sea walk\"}}}</script></html>");
        assertEquals(Arrays.asList("Sea walk", "HD"), fetch(a, "https://www.facebook.com/watch/?v=1002"));
    }

    @Test
    public void instagramAnswerWithACaption_canBeSerialized() throws Exception {
        ModelResponse answer = new Gson().fromJson("{\"graphql\":{\"shortcode_media\":{\"is_video\":true,\"video_url\":"
                + "\"https://media.example/ig.mp4\",\"edge_media_to_caption\":{\"edges\":[{\"node\":{\"text\":\"Beach day\"}}]}}}}",
                ModelResponse.class);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(answer);
        ModelResponse copy = (ModelResponse) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("Beach day", copy.getGraphql().getShortcodeMedia().getEdgeMediaToCaption().getEdges().get(0).getNode().getText());
    }

    @Test
    public void emptyFieldOrUnknownSite_saysSo_fetchesNothing_andStopsTheProgress() {
        ActivityGetLink a = Robolectric.buildActivity(ActivityGetLink.class).setup().get();
        a.findViewById(R.id.buttonDownload).performClick();
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Ui.texts(dialog.getWindow().getDecorView()).contains("Not exist type link"));
        assertEquals(View.GONE, a.findViewById(R.id.recyclerView).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.progressBar).getVisibility());
        assertEquals(null, a.viewModel.getResultData().getValue());
        assertFalse(a.isFinishing());

        ((EditText) a.findViewById(R.id.editLink)).setText("https://apps.example/clip/1");
        a.findViewById(R.id.buttonDownload).performClick();
        Ui.waitFor(() -> "Link not Found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, a.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.recyclerView).getVisibility());
    }
}
