package com.galmeVia.videodownloadermastersaver.newui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.ads.AppBootstrap;
import app.components.ComponentContainer;
import app.remoteconfig.RemoteConfigModule;
import com.galmeVia.videodownloadermastersaver.R;
import com.google.gson.Gson;
import com.tortatia.mutils.ClientConfig;
import android.text.format.Formatter;
import android.view.View;
import android.widget.CheckedTextView;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import testing.LocalSites;
import testing.Ui;
import us.shandian.giga.get.DownloadMission;
import us.shandian.giga.service.DownloadManagerService;

/** Issue 9: YouTube links on the download screen: the video, audio and subtitle tabs, and saving what is chosen. */
@RunWith(RobolectricTestRunner.class)
public class YoutubeDetailTest {
    static final String GV = "https://rr1.googlevideo.com/videoplayback?id=";
    static final String TTML = "<tt><body><p begin=\"00:00:01.000\" end=\"00:00:02.500\">Hi &amp; bye</p></body></tt>";
    static final byte[] OPUS_PACKET = {(byte) 0xF8, 7, 7, 7}; // TOC: CELT 20 ms, one frame = 960 samples

    /** The start-up config as the app gets it: the remote config's "data" JSON read with Gson. */
    static void config(boolean accept) throws Exception {
        String data = ((RemoteConfigModule) ComponentContainer.getInstance().get(RemoteConfigModule.class))
                .getManager().handler.defaultsCache.getBlocking().configs.getString("data");
        AppBootstrap.clientConfig = new Gson().fromJson(data.replace("\"is_accept\":true", "\"is_accept\":" + accept),
                ClientConfig.class);
    }

    static String format(String id, int itag, String mime, String extra) {
        return "{\"itag\":" + itag + ",\"url\":\"" + GV + id + "&itag=" + itag + "\",\"mimeType\":\"" + mime + "\"," + extra + "}";
    }

    static byte[] bytes(int size, int fill) {
        byte[] b = new byte[size];
        Arrays.fill(b, (byte) fill);
        return b;
    }

    /** Serves a watch page (www and m.) whose player response lists a 360p progressive stream, 720p (locked) and 240p
     *  video-only MP4, 240p video-only WebM, M4A and Opus audio, and an English caption track; the streams are served
     *  as YouTube sends them (DASH MP4, WebM). Returns the streams' bytes by itag: 18, 136, 133, 242, 139, 249. */
    static byte[][] serveVideo(String id, String title, int size) {
        String player = "{\"videoDetails\":{\"videoId\":\"" + id + "\",\"title\":\"" + title + "\",\"lengthSeconds\":\"75\","
                + "\"thumbnail\":{\"thumbnails\":[{\"url\":\"https://i.ytimg.com/vi/" + id + ".jpg\",\"width\":480,\"height\":360}]}},"
                + "\"streamingData\":{\"formats\":[" + format(id, 18, "video/mp4", "\"qualityLabel\":\"360p\"") + "],"
                + "\"adaptiveFormats\":[" + format(id, 136, "video/mp4", "\"qualityLabel\":\"720p\"") + ","
                + format(id, 133, "video/mp4", "\"qualityLabel\":\"240p\"") + ","
                + format(id, 242, "video/webm", "\"qualityLabel\":\"240p\"") + ","
                + format(id, 139, "audio/mp4", "\"averageBitrate\":40000") + ","
                + format(id, 249, "audio/webm; codecs=\\\"opus\\\"", "\"averageBitrate\":45000") + "]},"
                + "\"captions\":{\"playerCaptionsTracklistRenderer\":{\"captionTracks\":[{\"baseUrl\":"
                + "\"https://www.youtube.com/api/timedtext?v=" + id + "&lang=en\",\"languageCode\":\"en\"}]}}}";
        for (String host : new String[] {"www", "m"}) {
            LocalSites.serve("https://" + host + ".youtube.com/watch?v=" + id, "text/html",
                    "<html><script>var ytInitialPlayerResponse = " + player + ";</script></html>");
        }
        byte[] opusHead = "OpusHead\1\2\0\0\u0080\u00bb\0\0\0\0\0".getBytes(StandardCharsets.ISO_8859_1);
        byte[][] streams = {bytes(size, 1), dash("vide", bytes(size * 6, 5)), dash("vide", bytes(size * 3, 2)),
            webm(1, null, bytes(size * 3, 4)), dash("soun", bytes(size / 2, 3)), webm(2, opusHead, OPUS_PACKET)};
        int[] itags = {18, 136, 133, 242, 139, 249};
        for (int i = 0; i < itags.length; i++) {
            LocalSites.serve(GV + id + "&itag=" + itags[i], 200, i < 4 ? "video/mp4" : "audio/mp4", streams[i]);
        }
        LocalSites.serve("https://www.youtube.com/api/timedtext?v=" + id + "&lang=en&fmt=ttml", "application/ttml+xml", TTML);
        LocalSites.serve("https://www.youtube.com/api/timedtext?v=" + id + "&lang=en&fmt=vtt", "text/vtt", "WEBVTT\n");
        return streams;
    }

    static byte[] cat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.write(p, 0, p.length);
        return out.toByteArray();
    }

    static byte[] ints(int... values) {
        byte[] b = new byte[values.length * 4];
        for (int i = 0; i < b.length; i++) b[i] = (byte) (values[i / 4] >> (24 - 8 * (i % 4)));
        return b;
    }

    static byte[] box(String type, byte[]... body) {
        byte[] b = cat(body);
        return cat(ints(b.length + 8), type.getBytes(StandardCharsets.ISO_8859_1), b);
    }

    /** A one-track DASH MP4 stream (ftyp, moov with mvex, one moof + mdat), as YouTube's adaptive MP4 formats are. */
    static byte[] dash(String handler, byte[] sample) {
        byte[] matrix = ints(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000);
        byte[] moov = box("moov", box("mvhd", ints(0, 0, 0, 1000, 0, 0x10000, 0x01000000, 0, 0), matrix, new byte[24], ints(2)),
                box("trak", box("tkhd", ints(7, 0, 0, 1, 0, 0, 0, 0, 0, 0), matrix, ints(0, 0)),
                        box("mdia", box("mdhd", ints(0, 0, 0, 1000, 0, 0)),
                                box("hdlr", ints(0, 0), handler.getBytes(StandardCharsets.ISO_8859_1), new byte[13]))),
                box("mvex", box("trex", ints(0, 1, 1, 0, 0, 0))));
        int moofSize = 8 + 16 + 8 + 16 + 20 + 24;
        byte[] moof = box("moof", box("mfhd", ints(0, 1)), box("traf", box("tfhd", ints(0x20000, 1)),
                box("tfdt", ints(0x01000000, 0, 0)), box("trun", ints(0x201, 1, moofSize + 8, sample.length))));
        return cat(box("ftyp", "dash\0\0\0\0iso6".getBytes(StandardCharsets.ISO_8859_1)), moov, moof, box("mdat", sample));
    }

    static byte[] ebml(int id, byte[]... body) {
        byte[] b = cat(body);
        byte[] idBytes = ints(id);
        int skip = id > 0xFFFFFF || id < 0 ? 0 : id > 0xFFFF ? 1 : id > 0xFF ? 2 : 3;
        return cat(Arrays.copyOfRange(idBytes, skip, 4), new byte[] {1, 0, 0, 0}, ints(b.length), b);
    }

    /** A one-track WebM stream (track type 1 video, 2 audio) with one cluster holding one SimpleBlock. */
    static byte[] webm(int trackType, byte[] codecPrivate, byte[] frame) {
        byte[] entry = cat(ebml(0xD7, new byte[] {1}), ebml(0x73C5, new byte[] {1}), ebml(0x83, new byte[] {(byte) trackType}),
                ebml(0x86, (trackType == 1 ? "V_VP9" : "A_OPUS").getBytes(StandardCharsets.US_ASCII)),
                codecPrivate == null ? new byte[0] : ebml(0x63A2, codecPrivate));
        return cat(ebml(0x1A45DFA3, ebml(0x4282, "webm".getBytes(StandardCharsets.US_ASCII))),
                ebml(0x18538067, ebml(0x1549A966, ebml(0x2AD7B1, new byte[] {0x0F, 0x42, 0x40})), ebml(0x1654AE6B, ebml(0xAE, entry)),
                        ebml(0x1F43B675, ebml(0xE7, new byte[] {0}), ebml(0xA3, new byte[] {(byte) 0x81, 0, 0, (byte) 0x80}, frame))));
    }

    static int indexOf(byte[] data, byte[] part) {
        outer:
        for (int i = 0; i + part.length <= data.length; i++) {
            for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
            return i;
        }
        return -1;
    }

    static List<String> tab(DownloadDetailActivity a, int index) {
        a.binding.streamTabs.getTabAt(index).select();
        return DetailScreen.rows(a);
    }

    static String row(DownloadDetailActivity a, String label, byte[] stream) {
        return label + "  " + Formatter.formatShortFileSize(a, stream.length);
    }

    /** Waits until tab {@code index} lists {@code expected} (sizes arrive in the background). */
    static void assertRows(DownloadDetailActivity a, int index, String... expected) {
        try {
            Ui.waitFor(() -> tab(a, index).equals(Arrays.asList(expected)));
        } catch (AssertionError e) {
            assertEquals(Arrays.asList(expected), tab(a, index));
        }
    }

    static void assertTabs(DownloadDetailActivity a, byte[][] s) {
        assertRows(a, 0, row(a, "MPEG-4 720p", s[1]) + "  " + a.getString(R.string.unlock_watch_ad), row(a, "MPEG-4 360p", s[0]),
                row(a, "MPEG-4 240p", s[2]), row(a, "WebM 240p", s[3]));
        assertTrue("the best free stream is picked", ((CheckedTextView) a.binding.streamRv.getChildAt(1)).isChecked());
        assertRows(a, 1, row(a, "WebM Opus 45kbps", s[5]), row(a, "m4a 40kbps", s[4]));
        assertRows(a, 2, row(a, "Timed Text Markup Language English", TTML.getBytes(StandardCharsets.UTF_8)),
                row(a, "WebVTT English", "WEBVTT\n".getBytes(StandardCharsets.UTF_8)));
    }

    /** Picks row {@code row} of tab {@code tab}, presses Download and returns the saved file once its mission ended. */
    static byte[] save(DownloadDetailActivity a, int tab, int row, String extension) throws Exception {
        tab(a, tab);
        a.binding.streamRv.getChildAt(row).performClick();
        a.binding.downloadButton.performClick();
        File file = new File(DetailScreen.downloadFolder(), a.binding.fileNameText.getText() + extension);
        List<DownloadMission> missions = DownloadManagerService.getManager(a).missions;
        Ui.waitFor(() -> missions.stream().anyMatch(m -> m.getName().equals(file.getName()) && (m.finished || m.error != null)));
        return Files.readAllBytes(file.toPath());
    }

    static DownloadDetailActivity loaded(String url, String title) {
        DownloadDetailActivity a = DetailScreen.open(url);
        Ui.waitFor(() -> title.equals(a.binding.titleText.getText().toString()));
        return a;
    }

    @Before
    public void setUp() throws Exception {
        LocalSites.reset();
        config(true);
    }

    @Test
    public void twoLinksFillTheThreeTabsWithTheirStreamsAndSizes() {
        byte[][] first = serveVideo("aaaaaaaaaaa", "First", 1000);
        byte[][] second = serveVideo("bbbbbbbbbbb", "Second", 2000);
        DownloadDetailActivity a = loaded("https://www.youtube.com/watch?v=aaaaaaaaaaa&t=3", "First");
        assertTabs(a, first);
        a.binding.urlInput.setText("https://youtu.be/bbbbbbbbbbb");
        a.binding.getVideosButton.performClick();
        Ui.waitFor(() -> "Second".equals(a.binding.titleText.getText().toString()));
        assertTabs(a, second);
    }

    @Test
    public void savingAProgressiveStreamWritesItsBytes() throws Exception {
        byte[][] s = serveVideo("aaaaaaaaaaa", "First", 1000);
        DownloadDetailActivity a = loaded("https://m.youtube.com/shorts/aaaaaaaaaaa", "First");
        assertArrayEquals(s[0], save(a, 0, 1, ".mp4"));
    }

    @Test
    public void savingAudioWritesTheAudioStream() throws Exception {
        byte[][] s = serveVideo("aaaaaaaaaaa", "First", 1000);
        DownloadDetailActivity a = loaded("https://www.youtube.com/embed/aaaaaaaaaaa", "First");
        assertArrayEquals(s[4], save(a, 1, 1, ".m4a")); // a DASH M4A is already a plain fragmented MP4 audio file
        byte[] ogg = save(a, 1, 0, ".opus"); // Opus moves from WebM into Ogg: head, tags, then the packet on the last page
        int last = ogg.length - 4 - 1 - 27;
        assertEquals("OggS", new String(ogg, 0, 4, StandardCharsets.US_ASCII));
        assertTrue(indexOf(ogg, "OpusHead".getBytes(StandardCharsets.US_ASCII)) > 0 && indexOf(ogg, "OpusTags".getBytes(StandardCharsets.US_ASCII)) > 0);
        assertEquals("OggS", new String(ogg, last, 4, StandardCharsets.US_ASCII));
        assertEquals(4, ogg[last + 5]); // end of stream
        assertEquals(960, ogg[last + 6] & 0xff | (ogg[last + 7] & 0xff) << 8); // granule: the packet's 960 samples
        assertArrayEquals(OPUS_PACKET, Arrays.copyOfRange(ogg, ogg.length - 4, ogg.length));
    }

    @Test
    public void savingASubtitleWritesSubRip() throws Exception {
        serveVideo("aaaaaaaaaaa", "First", 1000);
        DownloadDetailActivity a = loaded("https://www.youtube.com/live/aaaaaaaaaaa", "First");
        String srt = new String(save(a, 2, 0, ".srt"), StandardCharsets.UTF_8);
        assertEquals("1\n00:00:01,000 --> 00:00:02,500\nHi & bye\n\n", srt);
    }

    @Test
    public void aVideoOnlyStreamIsSavedWithItsAudio() throws Exception {
        byte[][] s = serveVideo("aaaaaaaaaaa", "First", 1000);
        DownloadDetailActivity a = loaded("https://www.youtube.com/watch?v=aaaaaaaaaaa", "First");
        byte[] mp4 = save(a, 0, 2, ".mp4"); // one MP4: both tracks in the moov, a fragment of each
        List<String> boxes = new java.util.ArrayList<>();
        for (int at = 0; at < mp4.length; at += ByteBuffer.wrap(mp4, at, 4).getInt()) {
            boxes.add(new String(mp4, at + 4, 4, StandardCharsets.US_ASCII));
        }
        assertEquals(Arrays.asList("ftyp", "moov", "moof", "mdat", "moof", "mdat"), boxes);
        assertEquals(2, new String(mp4, StandardCharsets.ISO_8859_1).split("trak", -1).length - 1);
        assertTrue(indexOf(mp4, cat("tfhd".getBytes(StandardCharsets.US_ASCII), ints(0x20000, 2))) > 0);
        assertTrue(indexOf(mp4, Arrays.copyOfRange(s[2], s[2].length - 3000, s[2].length)) > 0);
        assertTrue(indexOf(mp4, Arrays.copyOfRange(s[4], s[4].length - 500, s[4].length)) > 0);
        byte[] webm = save(a, 0, 3, ".webm"); // one WebM: two track entries, each block on its track
        assertTrue(indexOf(webm, cat(new byte[] {(byte) 0xD7, 1, 0, 0, 0}, ints(1), new byte[] {2})) > 0);
        assertTrue(indexOf(webm, cat(new byte[] {(byte) 0x81, 0, 0, (byte) 0x80}, bytes(3000, 4))) > 0);
        assertTrue(indexOf(webm, cat(new byte[] {(byte) 0x82, 0, 0, (byte) 0x80}, OPUS_PACKET)) > 0);
    }

    @Test
    public void aVideoWithSeveralAudioTracksOffersThemInTheTrackSheet() {
        String id = "ddddddddddd";
        String track = "\"averageBitrate\":%d,\"audioTrack\":{\"id\":\"%s\",\"displayName\":\"%s\"}";
        String player = "{\"videoDetails\":{\"title\":\"Dub\",\"lengthSeconds\":\"5\",\"thumbnail\":{\"thumbnails\":[{\"url\":"
                + "\"https://i.ytimg.com/vi/d.jpg\"}]}},\"streamingData\":{\"formats\":[" + format(id, 18, "video/mp4", "\"qualityLabel\":\"360p\"")
                + "],\"adaptiveFormats\":[" + format(id, 139, "audio/mp4", String.format(track, 40000, "en.4", "English original"))
                + "," + format(id, 140, "audio/mp4", String.format(track, 30000, "de.3", "German")) + "]}}";
        LocalSites.serve("https://www.youtube.com/watch?v=" + id, "text/html", "<script>var ytInitialPlayerResponse = " + player + ";</script>");
        byte[] dub = dash("soun", bytes(300, 6));
        LocalSites.serve(GV + id + "&itag=140", 200, "audio/mp4", dub);
        DownloadDetailActivity a = loaded("https://www.youtube.com/watch?v=" + id, "Dub");
        tab(a, 1);
        assertEquals(View.VISIBLE, a.binding.downloadCard.getVisibility());
        assertEquals("English original", a.binding.tvTitleHeader.getText().toString());
        a.binding.downloadCard.performClick();
        Ui.waitFor(() -> true);
        View german = Ui.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "German");
        german.performClick();
        Ui.waitFor(() -> true);
        assertEquals("German", a.binding.tvTitleHeader.getText().toString());
        assertRows(a, 1, row(a, "m4a 30kbps", dub));
    }

    @Test
    public void withoutTheConfigsConsentYoutubeIsNotSupported() throws Exception {
        config(false);
        serveVideo("aaaaaaaaaaa", "First", 1000);
        DownloadDetailActivity a = DetailScreen.open("https://www.youtube.com/watch?v=aaaaaaaaaaa");
        Ui.waitFor(() -> true);
        assertEquals(a.getString(R.string.platform_not_supported), ShadowToast.getTextOfLatestToast());
        assertTrue(LocalSites.requests.isEmpty());
    }
}
