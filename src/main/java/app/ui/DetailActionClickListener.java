/*
 * Handles clicks on the download detail screen, with the action picked by the mode given at
 * construction. The actions are opening the purchase screen (mode 0 and any unlisted mode),
 * pasting a supported link from the clipboard, submitting the URL field, editing the file name in
 * a dialog, showing the audio track sheet, or starting the selected download. Every branch works
 * directly on the DownloadDetailActivity passed in, reading its binding, adapters and dialog
 * fields. The file name edit returns its result through a ChoiceClickListener in mode 0. The
 * download branch may first show an interstitial through CallbackHandler.
 */
package app.ui;

import com.galmeVia.videodownloadermastersaver.R;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.galmeVia.videodownloadermastersaver.MyApplication;
import com.galmeVia.videodownloadermastersaver.newui.DownloadDetailActivity;
import com.galmeVia.videodownloadermastersaver.newui.PurchaseActivity;
import com.tortatia.mutils.downloads.VideoPlatform;

import app.ads.TargetHolder;
import app.ads.AdManager;
import app.ads.AppBootstrap;
import app.ads.AppUtils;
import app.ads.CallbackHandler;

public final class DetailActionClickListener implements View.OnClickListener {
    public final int mode;
    public final DownloadDetailActivity activity;

    public DetailActionClickListener(DownloadDetailActivity activity,int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        switch (this.mode){
            case 0:
                activity.startActivity(new Intent(activity, PurchaseActivity.class));
                return;
            case 1:
                // Focus is cleared first, so the URL field is no longer what getCurrentFocus
                // returns. When nothing has focus, a detached View stands in; its window token is
                // null because it is not attached.
                activity.binding.urlInput.clearFocus();
                v = activity.getCurrentFocus();
                if (v == null) {
                    v = new View(activity);
                }
                // "input_method" is the value of Context.INPUT_METHOD_SERVICE. The lookup can
                // return null, which is why the call below is guarded.
                final InputMethodManager inputMethodManager = (InputMethodManager)this.activity.getSystemService("input_method");
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                // Paste a supported link from the clipboard into the URL field
                try {
                    final ClipboardManager clipboardManager = (ClipboardManager)activity.getSystemService("clipboard");
                    if (clipboardManager != null && clipboardManager.hasPrimaryClip()) {
                        final ClipData primaryClip = clipboardManager.getPrimaryClip();
                        // Only plain-text clips are read. An empty clipboard, a missing
                        // description or a non-text clip all show the invalid-link toast.
                        if (primaryClip != null && primaryClip.getDescription() != null
                                && primaryClip.getDescription().hasMimeType("text/plain")) {
                            // Only the first item is used, and coerceToText turns it into text. A
                            // null result becomes an empty string, which still goes through
                            // platform detection.
                            final CharSequence clipText = primaryClip.getItemAt(0).coerceToText(activity);
                            final String link;
                            if (clipText != null) {
                                link = clipText.toString();
                            } else {
                                link = "";
                            }
                            // The URL field is overwritten only when detectPlatform returns
                            // something other than VideoPlatform.OTHER. Otherwise the field keeps
                            // its current text.
                            if (AppUtils.detectPlatform(link) != VideoPlatform.OTHER) {
                                activity.binding.urlInput.setText(link);
                                Toast.makeText(activity, R.string.link_pasted, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(activity, R.string.invalid_link_clipboard, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(activity, R.string.invalid_link_clipboard, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(activity, R.string.invalid_link_clipboard, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, R.string.invalid_link_clipboard, Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                // Action code 6 is EditorInfo.IME_ACTION_DONE. This runs the field's editor action
                // handling as if the keyboard's Done key was pressed.
                activity.binding.urlInput.onEditorAction(6);
                break;
            case 3:
                // The click's view parameter is reused to hold the new editor. The
                // ChoiceClickListener copies the edited text into fileNameText only on OK; Cancel
                // discards it.
                v = new EditText(activity);
                ((EditText)v).setText(activity.binding.fileNameText.getText());
                ((EditText)v).setSingleLine(true);
                // Converts 16dp to pixels with truncation. A density of 2.0 gives 32 px on each
                // side, and 1.33 gives 21.28, which becomes 21.
                final int n = (int)(activity.getResources().getDisplayMetrics().density * 16.0f);
                ((EditText)v).setPadding(n, n, n, n);
                new AlertDialog.Builder(this.activity).setTitle(R.string.edit_file_name).setView(v).setPositiveButton(android.R.string.ok, new ChoiceClickListener(0,activity,v)).setNegativeButton(android.R.string.cancel, null).show();

                break;
            case 4:
                v = activity.getCurrentFocus();
                if (v == null) {
                    v = new View(activity);
                }
                final InputMethodManager inputMethodManager2 = (InputMethodManager)this.activity.getSystemService("input_method");
                if (inputMethodManager2 != null) {
                    inputMethodManager2.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                final FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                // The sheet is created once and kept on the activity. The adapter's selection is
                // set only at that first creation, so later opens show whatever selection the
                // adapter holds by then.
                if (activity.audioTracksDialog == null) {
                    activity.audioTracksDialog = new AudioTracksDialogFragment();
                    activity.audioTrackAdapter.select(activity.selectedGroupIndex);
                    activity.audioTracksDialog.adapter = activity.audioTrackAdapter;
                }
                // DialogFragment.show commits a fragment transaction, which throws after state has
                // been saved. The click is therefore ignored in that state.
                if (!supportFragmentManager.isStateSaved()) {
                    activity.audioTracksDialog.show(supportFragmentManager, "audio_tracks");
                }
                break;
            case 5:
                // When AppUtils.isSupported() is true, the download starts at once, followed by
                // the rating dialog, with no ad.
                if (AppUtils.isSupported()) {
                    activity.downloadSelectedStream();
                    AppUtils.showRatingDialog(activity);
                    break;
                }
                final CallbackHandler instance = CallbackHandler.instance;
                final MyApplication app = AppBootstrap.instance.app;
                // If the AdManager held by CallbackHandler reports an interstitial ready, the ad
                // is shown with a TargetHolder in mode 8 and this click returns without
                // downloading. Otherwise the download and rating dialog run directly.
                if (!AppUtils.isSupported()) {
                    final AdManager adManager = (AdManager)instance.target;
                    if (adManager != null && adManager.isInterstitialReady()) {
                        CallbackHandler.instance.showInterstitial(new TargetHolder(activity,8));
                        return;
                    }
                }
                activity.downloadSelectedStream();
                AppUtils.showRatingDialog(activity);
                break;
            default:
                activity.startActivity(new Intent(activity, PurchaseActivity.class));
                break;


        }
    }
}
