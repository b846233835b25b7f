package com.galmeVia.videodownloadermastersaver.newui;

import static org.junit.Assert.assertEquals;

import app.media.extract.MediaInfoParser;
import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import testing.LocalSites;

/** Issue 7: Instagram, Facebook and Pinterest links on the download screen. */
@RunWith(RobolectricTestRunner.class)
public class DownloadDetailSocialSitesTest {
    static final String IG_CDN = "https://scontent.cdninstagram.com/v/";
    static final String FB_CDN = "https://video.fbcdn.net/v/";
    static final String PIN_CDN = "https://v1.pinimg.com/videos/mc/";

    @Before
    public void setUp() {
        LocalSites.reset();
        ShadowToast.reset();
    }

    static List<String> labels(DownloadDetailActivity a) {
        List<String> rows = DetailScreen.rows(a);
        rows.replaceAll(r -> r.split("  ")[0]);
        return rows;
    }

    static File saveRow(DownloadDetailActivity a, int row, byte[] bytes) throws Exception {
        File saved = DetailScreen.download(a, row);
        DetailScreen.waitForContent(saved, bytes);
        return saved;
    }

    /** An Instagram post page: the media sits in a server-side JSON script, as the web app ships it. */
    static String igPage(String code, String caption, String... videos) {
        StringBuilder vv = new StringBuilder();
        for (String v : videos) vv.append(vv.length() > 0 ? "," : "").append("{\"type\":101,\"url\":\"").append(IG_CDN).append(v).append("\"}");
        return "<html><body><script type=\"application/json\" data-sjs>{\"require\":[[\"ScheduledServerJS\",\"handle\",null,"
                + "[{\"__bbox\":{\"result\":{\"data\":{\"xdt_api__v1__media__shortcode__web_info\":{\"items\":[{\"code\":\"" + code
                + "\",\"product_type\":\"clips\",\"video_versions\":[" + vv + "],\"image_versions2\":{\"candidates\":[{\"url\":\""
                + IG_CDN + code + ".jpg\",\"width\":640}]},\"caption\":{\"text\":\"" + caption + "\"},\"user\":{\"username\":\"ana\"}}]}}}}}]]]}"
                + "</script></body></html>";
    }

    @Test
    public void instagramPostsListTheirVideosAndOneIsSaved() throws Exception {
        LocalSites.serve("https://www.instagram.com/reel/C1aaa/", "text/html", igPage("C1aaa", "Beach day", "hi.mp4", "lo.mp4"));
        LocalSites.serve("https://www.instagram.com/p/C2bbb/", "text/html", igPage("C2bbb", "Snow", "only.mp4"));
        byte[] lo = "low version".getBytes(StandardCharsets.UTF_8);
        LocalSites.serve(IG_CDN + "lo.mp4", 200, "video/mp4", lo);

        DownloadDetailActivity a = DetailScreen.open("https://www.instagram.com/p/C2bbb/");
        assertEquals(Arrays.asList("SD"), labels(a));
        assertEquals("Snow", a.binding.titleText.getText().toString());

        a = DetailScreen.open("https://www.instagram.com/reel/C1aaa/");
        assertEquals(Arrays.asList("HD", "SD"), labels(a));
        assertEquals("Beach day", a.binding.titleText.getText().toString());
        saveRow(a, 0, lo);
    }

    @Test
    public void facebookVideosListTheirStreamsAndOneIsSaved() throws Exception {
        LocalSites.serve("https://www.facebook.com/watch/?v=1001", "text/html",
                "<html><script type=\"application/json\">{\"video\":{\"videoId\":\"1001\",\"browser_native_hd_url\":\"" + FB_CDN
                        + "hd.mp4\",\"browser_native_sd_url\":\"" + FB_CDN + "sd.mp4\",\"preferred_thumbnail\":{\"image\":{\"uri\":\""
                        + FB_CDN + "1001.jpg\"}},\"message\":{\"text\":\"Sunset ride\"}}}</script></html>");
        LocalSites.serve("https://www.facebook.com/reel/1002", "text/html",
                "<html><script type=\"application/json\">{\"video\":{\"videoId\":\"1002\",\"track_title\":\"Dance\",\"representations\":["
                        + "{\"representation_id\":\"v\",\"codecs\":\"avc1.64001F\",\"height\":720,\"base_url\":\"" + FB_CDN + "v720.mp4\"},"
                        + "{\"representation_id\":\"a\",\"codecs\":\"mp4a.40.5\",\"base_url\":\"" + FB_CDN + "a.mp4\"}]}}</script></html>");
        byte[] hd = "hd stream".getBytes(StandardCharsets.UTF_8);
        LocalSites.serve(FB_CDN + "hd.mp4", 200, "video/mp4", hd);

        DownloadDetailActivity a = DetailScreen.open("https://www.facebook.com/reel/1002");
        assertEquals(Arrays.asList("HD", "Audio"), labels(a));
        assertEquals("Dance", a.binding.titleText.getText().toString());

        a = DetailScreen.open("https://www.facebook.com/watch/?v=1001");
        assertEquals(Arrays.asList("SD", "HD"), labels(a));
        assertEquals("Sunset ride", a.binding.titleText.getText().toString());
        saveRow(a, 1, hd);

        // a null duration, bandwidth, width, height or stream list reads as absent
        LocalSites.serve("https://www.facebook.com/reel/1005", "text/html",
                "<html><script type=\"application/json\">{\"video\":{\"videoId\":\"1005\",\"playable_duration_in_ms\":null,"
                        + "\"progressive_urls\":null,\"representations\":["
                        + "{\"codecs\":\"avc1.64001F\",\"bandwidth\":null,\"width\":null,\"height\":null,\"base_url\":\"" + FB_CDN + "v.mp4\"},"
                        + "{\"codecs\":\"mp4a.40.5\",\"bandwidth\":null,\"base_url\":\"" + FB_CDN + "a.mp4\"}]}}</script></html>");
        assertEquals(Arrays.asList("HD", "Audio"), labels(DetailScreen.open("https://www.facebook.com/reel/1005")));
    }

    @Test
    public void instagramDashDurationsWithMinutesOrHoursAreRead() {
        String[][] durations = {{"PT42.25S", "42250"}, {"PT1M5.5S", "65500"}, {"PT1H2M3S", "3723000"}};
        for (String[] d : durations) {
            String mpd = "<MPD xmlns=\\\"urn:mpeg:dash:schema:mpd:2011\\\" mediaPresentationDuration=\\\"" + d[0] + "\\\"></MPD>";
            String page = "<html><script type=\"application/json\">{\"items\":[{\"video_dash_manifest\":\"" + mpd + "\"}]}</script></html>";
            assertEquals(d[0], Long.valueOf(d[1]), MediaInfoParser.parsePost(page).durationMs);
        }
    }

    static String pinResource(String id) {
        String data = "{\"options\":{\"id\":\"" + id + "\",\"field_set_key\":\"detailed\"}}";
        return "https://www.pinterest.com/resource/PinResource/get/?data=" + URLEncoder.encode(data, StandardCharsets.UTF_8);
    }

    static String rendition(String name, String file) {
        return "\"" + name + "\":{\"url\":\"" + PIN_CDN + file + "\",\"thumbnail\":\"https://i.pinimg.com/videos/thumbnails/" + file + ".jpg\"}";
    }

    @Test
    public void pinterestPinsListTheirVideosAndOneIsSaved() throws Exception {
        LocalSites.serve("https://pin.it/4xYz", 302, "text/html",
                "https://www.pinterest.com/pin/501/".getBytes(StandardCharsets.UTF_8));
        LocalSites.serve("https://www.pinterest.com/pin/501/", "text/html", "<html><title>Garden tour</title></html>");
        LocalSites.serve(pinResource("501"), "application/json", "{\"resource_response\":{\"data\":{\"title\":\"Garden tour\","
                + "\"videos\":{\"video_list\":{" + rendition("V_HLSV4", "501.m3u8") + "," + rendition("V_720P", "501.mp4") + "}}}}}");
        LocalSites.serve(pinResource("502"), "application/json", "{\"resource_response\":{\"data\":{\"title\":null,"
                + "\"grid_title\":\"Bread steps\",\"videos\":null,\"story_pin_data\":{\"pages\":[{\"blocks\":[{\"video\":{\"video_list\":{"
                + rendition("V_EXP7", "502-7.mp4") + "," + rendition("V_EXP5", "502-5.mp4") + "}}}]}]}}}}");
        byte[] pin = "pin video".getBytes(StandardCharsets.UTF_8);
        LocalSites.serve(PIN_CDN + "501.mp4", 200, "video/mp4", pin);

        DownloadDetailActivity a = DetailScreen.open("https://www.pinterest.com/pin/502/");
        assertEquals(Arrays.asList("HD", "SD"), labels(a));
        assertEquals("Bread steps", a.binding.titleText.getText().toString());

        a = DetailScreen.open("https://pin.it/4xYz");
        assertEquals(Arrays.asList("HD"), labels(a));
        assertEquals("Garden tour", a.binding.titleText.getText().toString());
        saveRow(a, 0, pin);
    }

    @Test
    public void unreadablePagesAndErrorAnswersEndInTheFailureToast() {
        LocalSites.serve("https://www.instagram.com/p/C3ccc/", "text/html", "<html><body>Login • Instagram</body></html>");
        LocalSites.serve("https://www.instagram.com/p/C4ddd/", 429, "text/html", new byte[0]);
        LocalSites.serve("https://www.facebook.com/watch/?v=1003", "text/html", "<html><script type=\"application/json\">{\"a\":1}</script></html>");
        LocalSites.serve("https://www.facebook.com/watch/?v=1004", 500, "text/html", new byte[0]);
        LocalSites.serve(pinResource("503"), "application/json", "{\"resource_response\":{\"data\":{\"title\":\"Photo only\"}}}");
        LocalSites.serve(pinResource("504"), 404, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
        DetailScreen.assertFailsToLoad("https://www.instagram.com/p/C3ccc/", "https://www.instagram.com/p/C4ddd/",
                "https://www.facebook.com/watch/?v=1003", "https://www.facebook.com/watch/?v=1004",
                "https://www.pinterest.com/pin/503/", "https://www.pinterest.com/pin/504/");
    }
}
