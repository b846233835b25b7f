/*
 * Keeps the YtubeActivity's progress bar in step with WebView page loading. It also supplies a
 * blank poster when the WebView has no default video poster.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.galmeVia.videodownloadermastersaver.newui.YtubeActivity;

public final class YtubeWebChromeClient extends WebChromeClient{
    public final com.galmeVia.videodownloadermastersaver.newui.YtubeActivity activity;
    public YtubeWebChromeClient(YtubeActivity ytubeActivity){
            this.activity = ytubeActivity;
    }
    @Override
    public final void onProgressChanged(final WebView view, final int n) {
        // The bar reappears whenever progress below 100 arrives while it is hidden. At 100 it is
        // reset to 0 and hidden, so a report of 30 shows the bar at 30 and a report of 100 hides
        // it for the next load.
        if (n < 100 && ((ProgressBar)this.activity.binding.progressBar).getVisibility() == View.GONE) {
            ((ProgressBar)this.activity.binding.progressBar).setVisibility(View.VISIBLE);
        }
        ((ProgressBar)this.activity.binding.progressBar).setProgress(n);
        if (n == 100) {
            ((ProgressBar)this.activity.binding.progressBar).setProgress(0);
            ((ProgressBar)this.activity.binding.progressBar).setVisibility(View.GONE);
        }
    }

    @Override
    public final Bitmap getDefaultVideoPoster() {
        // Falls back to a 50 by 50 ARGB_8888 bitmap, whose pixels start fully transparent, so the
        // poster shows nothing visible.
        if (super.getDefaultVideoPoster() == null) {
            return Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        }
        return super.getDefaultVideoPoster();
    }
}
