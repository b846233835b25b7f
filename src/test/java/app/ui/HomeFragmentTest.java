package app.ui;

import static com.galmeVia.videodownloadermastersaver.newui.HomeActivityTest.launch;
import static com.galmeVia.videodownloadermastersaver.newui.HomeActivityTest.nextStarted;
import static com.galmeVia.videodownloadermastersaver.newui.HomeActivityTest.start;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import com.galmeVia.videodownloadermastersaver.R;
import com.galmeVia.videodownloadermastersaver.newui.DownloadDetailActivity;
import com.galmeVia.videodownloadermastersaver.newui.HomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private static final String TIKTOK = "https://www.tiktok.com/@maker/video/7301234567890123456";
    private static final String INSTAGRAM = "https://www.instagram.com/reel/C1a2b3c4d5e/";

    private static void copy(HomeActivity home, String text) {
        ((ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", text));
    }

    private static void tap(HomeActivity home, int id) {
        home.getBinding().root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pastedLinksFillTheFieldAndOpenTheDownloadScreen() {
        HomeActivity home = launch();
        EditText field = home.getBinding().root.findViewById(R.id.urlInput);
        for (String link : new String[] {TIKTOK, INSTAGRAM}) {
            copy(home, link);
            tap(home, R.id.pasteButton);
            assertEquals(link, field.getText().toString());
            assertEquals(home.getString(R.string.link_pasted), ShadowToast.getTextOfLatestToast());
            tap(home, R.id.submitButton);
            assertEquals(link, nextStarted(home, DownloadDetailActivity.class).getStringExtra("extra_url"));
        }
    }

    @Test
    public void pastingPlainTextShowsTheInvalidLinkMessage() {
        HomeActivity home = launch();
        copy(home, "just some words");
        tap(home, R.id.pasteButton);
        assertEquals(home.getString(R.string.invalid_link_clipboard), ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) home.getBinding().root.findViewById(R.id.urlInput)).getText().toString());
    }

    @Test
    public void linkSharedIntoTheAppOpensTheDownloadScreen() {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Watch this " + TIKTOK);
        HomeActivity home = start(share);
        assertEquals(TIKTOK, nextStarted(home, DownloadDetailActivity.class).getStringExtra("extra_url"));

        ActivityController<HomeActivity> running = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        Ui.waitFor(() -> running.get().getViewModel().initializationDone.getValue());
        running.newIntent(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, INSTAGRAM));
        ShadowLooper.idleMainLooper();
        assertEquals(INSTAGRAM, nextStarted(running.get(), DownloadDetailActivity.class).getStringExtra("extra_url"));
    }

    @Test
    public void tileOfAnAppNotInstalledSaysSo() {
        HomeActivity home = launch();
        tap(home, R.id.tileTiktok);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.msg_open_app_name, "Tiktok"), Shadows.shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(home.getString(R.string.app_not_installed, "Tiktok"), ShadowToast.getTextOfLatestToast());
    }
}
