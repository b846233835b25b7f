package com.galmeVia.videodownloadermastersaver.newui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import testing.LocalSites;

/** Issue 8: X/Twitter, Dailymotion and Vimeo links on the download screen. */
@RunWith(RobolectricTestRunner.class)
public class DownloadDetailVideoSitesTest {
    static final String TW_CDN = "https://video.twimg.com/ext_tw_video/";
    static final String TWEET = "https://api.x.com/2/tweets/%s?expansions=attachments.media_keys"
            + "&media.fields=duration_ms,height,preview_image_url,variants,width";

    @Before
    public void setUp() {
        LocalSites.reset();
        ShadowToast.reset();
    }

    static String variant(long bitRate, String file) {
        return "{\"bit_rate\":" + bitRate + ",\"content_type\":\"video/mp4\",\"url\":\"" + TW_CDN + file + "\"}";
    }

    /** The API answer for a tweet: its text, and the media expansion with the video's variants. */
    static void serveTweet(String id, String text, String... variants) {
        String media = variants.length == 0 ? "" : ",\"includes\":{\"media\":[{\"media_key\":\"7_" + id + "\",\"type\":\"video\","
                + "\"preview_image_url\":\"https://pbs.twimg.com/ext_tw_video_thumb/" + id + ".jpg\",\"variants\":["
                + "{\"content_type\":\"application/x-mpegURL\",\"url\":\"" + TW_CDN + id + ".m3u8\"},"
                + String.join(",", variants) + "]}]}";
        LocalSites.serve(String.format(TWEET, id), "application/json",
                "{\"data\":{\"id\":\"" + id + "\",\"text\":\"" + text + "\"}" + media + "}");
    }

    @Test
    public void tweetsListTheirQualitiesAndOneIsSaved() throws Exception {
        LocalSites.serve("https://api.x.com/1.1/guest/activate.json", "application/json", "{\"guest_token\":\"1790000000000000000\"}");
        serveTweet("111", "Goal!", variant(832000, "111-480.mp4"), variant(2176000, "111-720.mp4"));
        serveTweet("112", "Launch", variant(256000, "112-360.mp4"));
        byte[] video = "tweet video".getBytes(StandardCharsets.UTF_8);
        LocalSites.serve(TW_CDN + "111-720.mp4", 200, "video/mp4", video);

        DownloadDetailActivity a = DetailScreen.open("https://x.com/nasa/status/112");
        assertEquals(Arrays.asList("360p"), DownloadDetailSocialSitesTest.labels(a));
        assertEquals("Launch", a.binding.titleText.getText().toString());

        a = DetailScreen.open("https://x.com/fifa/status/111?s=20");
        assertEquals(Arrays.asList("480p", "720p"), DownloadDetailSocialSitesTest.labels(a));
        assertEquals("Goal!", a.binding.titleText.getText().toString());
        assertTrue(LocalSites.requests.contains("POST api.x.com/1.1/guest/activate.json"));
        DownloadDetailSocialSitesTest.saveRow(a, 1, video);
    }

    static String dmMetadata(String id, String title) {
        return "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"posters\":{\"60\":\"https://s1.dmcdn.net/v/" + id + "/60\","
                + "\"720\":\"https://s1.dmcdn.net/v/" + id + "/720\"},\"qualities\":{\"auto\":[{\"type\":\"application/x-mpegURL\","
                + "\"url\":\"https://www.dailymotion.com/cdn/manifest/video/" + id + ".m3u8\"}]}}";
    }

    @Test
    public void dailymotionVideosListTheirQualityAndOneIsSaved() throws Exception {
        LocalSites.serve("https://www.dailymotion.com/player/metadata/video/x8abc", "application/json", dmMetadata("x8abc", "Alps"));
        LocalSites.serve("https://www.dailymotion.com/player/metadata/video/x8def", "application/json", dmMetadata("x8def", "Rally"));
        byte[] playlist = "#EXTM3U\n".getBytes(StandardCharsets.UTF_8);
        LocalSites.serve("https://www.dailymotion.com/cdn/manifest/video/x8def.m3u8", 200, "application/x-mpegURL", playlist);

        DownloadDetailActivity a = DetailScreen.open("https://www.dailymotion.com/video/x8abc");
        assertEquals(Arrays.asList("HD"), DownloadDetailSocialSitesTest.labels(a));
        assertEquals("Alps", a.binding.titleText.getText().toString());

        a = DetailScreen.open("https://dai.ly/x8def");
        assertEquals(Arrays.asList("HD"), DownloadDetailSocialSitesTest.labels(a));
        assertEquals("Rally", a.binding.titleText.getText().toString());
        DownloadDetailSocialSitesTest.saveRow(a, 0, playlist);
    }

    static void serveVimeo(String id, String oembedFields, String config) {
        LocalSites.serve("https://vimeo.com/api/oembed.json?url=https%3A%2F%2Fvimeo.com%2F" + id, "application/json",
                "{\"type\":\"video\",\"provider_name\":\"Vimeo\",\"video_id\":" + id + oembedFields + "}");
        if (config != null) LocalSites.serve("https://player.vimeo.com/video/" + id + "/config", "application/json", config);
    }

    static String progressive(String... qualities) {
        StringBuilder files = new StringBuilder();
        for (String q : qualities) {
            files.append(files.length() > 0 ? "," : "").append("{\"quality\":\"").append(q)
                    .append("\",\"url\":\"https://vod.vimeocdn.com/").append(q).append(".mp4\"}");
        }
        return "{\"request\":{\"files\":{\"progressive\":[" + files + "]}}}";
    }

    @Test
    public void vimeoVideosListTheirQualitiesAndOneIsSavedAndAPrivateOneIsRefused() throws Exception {
        serveVimeo("76979871", ",\"title\":\"The New Vimeo Player\",\"upload_date\":\"2013-10-15 14:08:29\","
                + "\"thumbnail_url\":\"https://i.vimeocdn.com/video/452001751-640.jpg\"", progressive("360p", "720p", "1080p"));
        serveVimeo("22439234", ",\"title\":\"The Mountain\",\"upload_date\":\"2011-04-15 11:11:11\"", progressive("540p"));
        serveVimeo("33333333", ",\"domain_status_code\":403", null);
        byte[] video = "vimeo 360p".getBytes(StandardCharsets.UTF_8);
        LocalSites.serve("https://vod.vimeocdn.com/360p.mp4", 200, "video/mp4", video);

        DownloadDetailActivity a = DetailScreen.open("https://vimeo.com/22439234");
        assertEquals(Arrays.asList("540p"), DownloadDetailSocialSitesTest.labels(a));
        assertEquals("The Mountain", a.binding.titleText.getText().toString());

        a = DetailScreen.open("https://vimeo.com/76979871");
        assertEquals(Arrays.asList("360p", "720p", "1080p"), DownloadDetailSocialSitesTest.labels(a));
        assertEquals("The New Vimeo Player", a.binding.titleText.getText().toString());
        DownloadDetailSocialSitesTest.saveRow(a, 0, video);

        ShadowToast.reset();
        a = DetailScreen.open("https://vimeo.com/33333333");
        assertEquals(Arrays.asList(), DetailScreen.rows(a));
        assertTrue(ShadowToast.showedToast("Cannot download private or password videos"));
    }

    @Test
    public void aTweetWithoutVideoOrAFailedAnswerEndsInTheFailureToast() {
        LocalSites.serve("https://api.x.com/1.1/guest/activate.json", "application/json", "{\"guest_token\":\"1790000000000000000\"}");
        serveTweet("121", "Just text");
        LocalSites.serve(String.format(TWEET, "122"), 401, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
        LocalSites.serve("https://www.dailymotion.com/player/metadata/video/x8bad", 404, "application/json", new byte[0]);
        LocalSites.serve("https://player.vimeo.com/video/44444444/config", 403, "application/json", new byte[0]);
        serveVimeo("44444444", ",\"title\":\"Embed only\",\"upload_date\":\"2020-01-01 00:00:00\"", null);
        DetailScreen.assertFailsToLoad("https://x.com/a/status/121", "https://x.com/a/status/122",
                "https://www.dailymotion.com/video/x8bad", "https://vimeo.com/44444444");
    }
}
