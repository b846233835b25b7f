package com.galmeVia.videodownloadermastersaver.ui.fragment;

import static com.galmeVia.videodownloadermastersaver.newui.HomeActivityTest.launch;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import com.galmeVia.videodownloadermastersaver.R;
import com.galmeVia.videodownloadermastersaver.newui.HomeActivity;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import testing.MediaStoreProvider;
import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class DownloadsFragmentTest {

    @Before
    public void mediaStore() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    /** A video as the media store lists it once the app saved it in its folder (or another app elsewhere). */
    private static Uri saved(String name, String folder, long addedSeconds, long bytes, long durationMs) {
        ContentValues row = new ContentValues();
        row.put(MediaStore.Video.Media.DISPLAY_NAME, name);
        row.put(MediaStore.Video.Media.RELATIVE_PATH, folder);
        row.put(MediaStore.Video.Media.DATE_ADDED, addedSeconds);
        row.put(MediaStore.Video.Media.SIZE, bytes);
        row.put(MediaStore.Video.Media.DURATION, durationMs);
        return RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);
    }

    private Uri older;
    private Uri newer;

    private void twoSavedVideos() {
        older = saved("first.mp4", "Download/video_downloader_master_saver/", 1_700_000_000L, 5_242_880L, 65_000L);
        saved("camera.mp4", "DCIM/Camera/", 1_700_050_000L, 1_000L, 1_000L);
        newer = saved("second.mp4", "Download/video_downloader_master_saver/", 1_700_100_000L, 1_572_864L, 3_723_000L);
    }

    private static ViewGroup history(HomeActivity home) {
        ((View) Ui.withText(home.getBinding().bottomNavigation, "History").getParent()).performClick();
        ShadowLooper.idleMainLooper();
        return home.getBinding().root.findViewById(R.id.recyclerView);
    }

    private static void openMenuItem(View row, int tapped, int itemId) {
        row.findViewById(tapped).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
    }

    private static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void savedVideosShowNewestFirstWithSizeAndDuration() {
        twoSavedVideos();
        ViewGroup list = history(launch());
        assertEquals(2, list.getChildCount());
        assertEquals(Arrays.asList("second.mp4", "1.50MB", "01:02:03"), Ui.texts(list.getChildAt(0)));
        assertEquals(Arrays.asList("first.mp4", "5.00MB", "01:05"), Ui.texts(list.getChildAt(1)));
    }

    @Test
    public void tappingPlayOpensTheVideoInAPlayer() {
        twoSavedVideos();
        HomeActivity home = launch();
        ViewGroup list = history(home);
        shadowOf(home).clearNextStartedActivities();
        list.getChildAt(1).findViewById(R.id.actionButton).performClick();
        Intent play = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/*", play.getType());
        assertEquals(older, play.getData());
    }

    @Test
    public void renameChangesTheShownTitle() {
        twoSavedVideos();
        ViewGroup list = history(launch());
        openMenuItem(list.getChildAt(0), R.id.container, R.id.action_rename);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        EditText name = (EditText) shadowOf(dialog).getView();
        assertEquals("second.mp4", name.getText().toString());
        name.setText("holiday.mp4");
        confirm();
        assertEquals("holiday.mp4", Ui.texts(list.getChildAt(0)).get(0));
        assertEquals("first.mp4", Ui.texts(list.getChildAt(1)).get(0));
    }

    @Test
    public void deleteRemovesTheRow() {
        twoSavedVideos();
        ViewGroup list = history(launch());
        openMenuItem(list.getChildAt(0), R.id.menuButton, R.id.action_delete);
        confirm();
        assertEquals(1, list.getChildCount());
        assertEquals("first.mp4", Ui.texts(list.getChildAt(0)).get(0));
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(newer, new String[] {"_id"}, null, null, null)) {
            assertEquals(0, c.getCount());
        }
    }

    @Test
    public void noSavedVideoShowsTheEmptyState() {
        saved("camera.mp4", "DCIM/Camera/", 1_700_050_000L, 1_000L, 1_000L);
        HomeActivity home = launch();
        ViewGroup list = history(home);
        assertEquals(0, list.getChildCount());
        assertEquals(View.VISIBLE, home.getBinding().root.findViewById(R.id.emptyImage).getVisibility());
        List<String> shown = Ui.texts(home.getBinding().root.findViewById(R.id.button));
        assertEquals(Arrays.asList(home.getString(R.string.history_empty)), shown);
    }
}
