/*
 * Starts URL handling when the keyboard's done action fires in a URL field. Mode 0 hands the
 * entered URL to the detail screen itself. Any other mode opens the detail screen from the home
 * fragment and passes the URL as the extra_url extra.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.galmeVia.videodownloadermastersaver.newui.DownloadDetailActivity;
import com.galmeVia.videodownloadermastersaver.newui.HomeActivity;

import ui.HomeCallbacks;

public final class UrlEditorActionListener implements TextView.OnEditorActionListener {
    public final int mode;
    public final Object target;

    public UrlEditorActionListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        Object target = this.target;
        switch (mode) {
            case 0:
                DownloadDetailActivity activity = (DownloadDetailActivity) target;
                // Only IME_ACTION_DONE is acted on. False is always returned, so the editor's
                // default action handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    activity.binding.urlInput.clearFocus();
                    activity.processEnteredUrl();
                }
                return false;
            default:
                HomeFragment fragment = (HomeFragment) target;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    fragment.binding.urlInput.clearFocus();
                    // Nothing starts unless the host activity implements HomeCallbacks. The host
                    // is then cast to HomeActivity to serve as the Context, so a different host
                    // class would fail the cast.
                    if (fragment.getActivity() instanceof HomeCallbacks) {
                        HomeCallbacks listener = (HomeCallbacks) fragment.getActivity();
                        String url = fragment.binding.urlInput.getText().toString();
                        Context context = (HomeActivity) listener;
                        Intent intent = new Intent(context, DownloadDetailActivity.class);
                        intent.putExtra("extra_url", url);
                        context.startActivity(intent);
                    }
                }
                return false;
        }
    }
}
