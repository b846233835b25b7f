package com.galmeVia.videodownloadermastersaver.newui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.ads.AppBootstrap;
import com.galmeVia.videodownloadermastersaver.R;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import testing.Ui;
import us.shandian.giga.service.DownloadManagerService;

/** The download screen as a user drives it: open it with a link, read the listed items, pick one, press Download. */
public final class DetailScreen {
    private DetailScreen() {}

    /** Starts the screen with {@code extra_url}; the system binds it to the download service as a device would. */
    static DownloadDetailActivity open(String url) {
        bindDownloadService();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadDetailActivity.class);
        if (url != null) intent.putExtra("extra_url", url);
        return Robolectric.buildActivity(DownloadDetailActivity.class, intent).setup().get();
    }

    /** A screen that binds the download service gets it as on a device. */
    static void bindDownloadService() {
        Application app = RuntimeEnvironment.getApplication();
        DownloadManagerService service = Robolectric.setupService(DownloadManagerService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, DownloadManagerService.class), service.onBind(null));
    }

    /** Each link opens the screen with no rows and the failure toast. */
    static void assertFailsToLoad(String... urls) {
        for (String url : urls) {
            ShadowToast.reset();
            DownloadDetailActivity a = open(url);
            assertEquals(url, Arrays.asList(), rows(a));
            assertEquals(url, "Could not load the media", lastToast());
        }
    }

    /** Waits until the loading view is gone (the list is filled or a toast said why not); returns the rows' texts. */
    static List<String> rows(DownloadDetailActivity a) {
        RecyclerView rv = a.binding.streamRv;
        Ui.waitFor(() -> a.binding.progressView.getVisibility() != View.VISIBLE);
        Ui.waitFor(() -> true);
        List<String> out = new ArrayList<>();
        if (rv.getVisibility() != View.VISIBLE) return out;
        for (int i = 0; i < rv.getChildCount(); i++) out.addAll(Ui.texts(rv.getChildAt(i)));
        return out;
    }

    /** Taps row {@code row}, then Download; returns the file the download writes in the download folder. */
    static File download(DownloadDetailActivity a, int row) {
        a.binding.streamRv.getChildAt(row).performClick();
        String name = a.binding.fileNameText.getText().toString().trim() + ".mp4";
        a.binding.downloadButton.performClick();
        Ui.waitFor(() -> true);
        return new File(downloadFolder(), name);
    }

    /** Waits until {@code file} holds exactly {@code bytes} (a download writes its parts in place). */
    static void waitForContent(File file, byte[] bytes) {
        Ui.waitFor(() -> {
            try {
                return file.length() == bytes.length && Arrays.equals(bytes, Files.readAllBytes(file.toPath()));
            } catch (IOException e) {
                return false;
            }
        });
    }

    /** The video download folder the app keeps in its preferences. */
    public static File downloadFolder() {
        String key = RuntimeEnvironment.getApplication().getString(R.string.download_path_video_key);
        return new File(Uri.parse(AppBootstrap.instance.getPrefs().getString(key, null)).getPath());
    }

    static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
