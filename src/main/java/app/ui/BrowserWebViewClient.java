/*
 * Routes WebView callbacks according to the mode given at construction. Mode 0 expects a
 * YtubeActivity and shows or hides its floating download button as resources load. Mode 1 expects
 * a ReCaptchaActivity and passes each finished page URL, and each URL that
 * shouldOverrideUrlLoading receives, to its cookie handler. Other modes, and callbacks a mode does
 * not handle, fall back to the default WebViewClient behaviour. The activity is cast on each call,
 * so a mode and activity that do not match fail with a ClassCastException.
 */
package app.ui;

import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.galmeVia.videodownloadermastersaver.newui.YtubeActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.schabi.newpipe.error.ReCaptchaActivity;

import app.ads.AppBootstrap;

public final class BrowserWebViewClient extends WebViewClient {
    /**
     * 0 drives the download button, 1 drives the cookie handler, and any other value keeps the
     * default behaviour.
     */
    public final int mode;

    public final AppCompatActivity activity;

    public  BrowserWebViewClient(AppCompatActivity activity,int mode){
        this.mode=mode;
        this.activity = activity;
    }
    @Override
    public void onLoadResource(final WebView view, final String url) {
        switch (this.mode) {
            case 0:
                // The download button is shown only on YouTube video or shorts pages
                if (view.getUrl() != null && (view.getUrl().contains("youtube.com") || view.getUrl().contains("youtu.be"))) {
                    // The check uses the page URL, not the URL of the resource being loaded. For
                    // example, youtube.com/watch?v=abc shows the button, youtube.com/shorts/abc
                    // matches "short" and shows it, and youtube.com/feed hides it.
                    if (view.getUrl().contains("?v=") || view.getUrl().contains("short")) {
                        ((FloatingActionButton)((YtubeActivity)this.activity).binding.fab).show();
                        return;
                    }
                }
                ((FloatingActionButton)((YtubeActivity)this.activity).binding.fab).hide();
                return;
            default:
                super.onLoadResource(view, url);
        }
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        switch (this.mode) {
            case 1:
                super.onPageFinished(view, url);
                ((ReCaptchaActivity)this.activity).handleCookiesFromUrl(url);
                return;
            default:
                super.onPageFinished(view, url);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
        switch (this.mode) {
            case 1:
                if (AppBootstrap.debugMode) {
                    Log.d(ReCaptchaActivity.TAG, "shouldOverrideUrlLoading: url=" + request.getUrl().toString());
                }
                ((ReCaptchaActivity)this.activity).handleCookiesFromUrl(request.getUrl().toString());
                // Returning false lets the WebView load the URL itself after the cookie handler
                // has seen it.
                return false;
            default:
                return super.shouldOverrideUrlLoading(view, request);
        }
    }
}
