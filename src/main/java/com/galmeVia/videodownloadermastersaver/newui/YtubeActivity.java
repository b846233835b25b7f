/*
 * Runs an in-app browser screen whose WebView starts on a fixed mobile site. onCreate inflates the
 * layout and checks that every required child view exists. It wraps them in a YtubeBinding and
 * then sets up the toolbar, progress bar, WebView clients and download button. The binding field
 * is the shared state through which every later method reaches the WebView, so onCreate must
 * finish first. Back presses step through the page history before leaving, and pause, resume and
 * destroy are passed on to the WebView.
 */
package com.galmeVia.videodownloadermastersaver.newui;

import app.ui.adapter.ActivityClickListener;

import layouts.YtubeBinding;

import app.ui.BrowserWebViewClient;
import app.ui.YtubeWebChromeClient;
import app.ui.FragmentClickListener;

import helpers.PrefsHelper;

import insets.InsetsListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

import com.galmeVia.videodownloadermastersaver.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tortatia.mutils.DownloadYtActivity;

import app.ads.AppUtils;

import org.schabi.newpipe.download.DownloadActivity;

public class YtubeActivity extends DownloadYtActivity {

    /**
     * Assigned only after all five lookups in onCreate succeed, so it stays null if onCreate
     * throws.
     */
    public YtubeBinding binding;

    @Override
    public void onBackPressed() {
        // The back press goes to the WebView while it has history; only at the first page does the
        // default behaviour run.
        if (((WebView) binding.webView).canGoBack()) {
            ((WebView) binding.webView).goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, with 0 (transparent) scrim colours for both status-bar
        // variants.
        EdgeToEdge.enable(this, SystemBarStyle.light(0, 0));
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_ytube, null, false);
        // Each required view is looked up in turn; missingId names the one that was not found
        int missingId = R.id.fab_download;
        // The lookups are nested, so the first null skips the rest and falls through to the
        // exception below.
        FloatingActionButton fab = (FloatingActionButton) PrefsHelper.findChildView(R.id.fab_download, view);
        if (fab != null) {
            missingId = R.id.contentContainer;
            if ((RelativeLayout) PrefsHelper.findChildView(R.id.contentContainer, view) != null) {
                missingId = R.id.toolbar;
                MaterialToolbar toolbar = (MaterialToolbar) PrefsHelper.findChildView(R.id.toolbar, view);
                if (toolbar != null) {
                    missingId = R.id.webProgress;
                    ProgressBar progressBar = (ProgressBar) PrefsHelper.findChildView(R.id.webProgress, view);
                    if (progressBar != null) {
                        missingId = R.id.webView;
                        WebView webView = (WebView) PrefsHelper.findChildView(R.id.webView, view);
                        if (webView != null) {
                            RelativeLayout layout = (RelativeLayout) view;
                            binding = new YtubeBinding(layout, fab, toolbar, progressBar, webView, 2);
                            setContentView(layout);

                            // Insets are routed to the root view because edge-to-edge drawing was
                            // turned on at the start of onCreate.
                            androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener((RelativeLayout) binding.root, new InsetsListener(15));
                            setSupportActionBar((MaterialToolbar) binding.toolbar);
                            // getSupportActionBar cannot be null here because setSupportActionBar
                            // was called on the line before.
                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                            ((ProgressBar) binding.progressBar).setVisibility(View.GONE);
                            ((WebView) binding.webView).getSettings().setJavaScriptEnabled(true);
                            ((WebView) binding.webView).setWebViewClient(new BrowserWebViewClient(YtubeActivity.this, 0));

                            ((WebView) binding.webView).setWebChromeClient(new YtubeWebChromeClient(YtubeActivity.this));
                            ((FloatingActionButton) binding.fab).setOnClickListener(new ActivityClickListener(this, 4));
                            // The download button starts hidden, and nothing in this class shows
                            // it again.
                            binding.fab.hide();
                            ((WebView) binding.webView).loadUrl("https://m.youtube.com");
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. missingId was advanced before each lookup, so
        // if the toolbar is absent the message names R.id.toolbar.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }


    @Override
    public void onDownloadReady() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main,menu);
        MenuItem item = menu.findItem(R.id.actionPremium);
        // When isSupported() returns true the premium item is hidden. Otherwise its action view
        // gets the click listener, because taps on an action view do not pass through
        // onOptionsItemSelected.
        if (AppUtils.isSupported()) {
            item.setVisible(false);
        } else {
            item
                    .getActionView().setOnClickListener(new FragmentClickListener(this, 1));
        }
        return super.onCreateOptionsMenu(menu);
    }



    @Override
    public void onDestroy() {
        // Teardown order matters. The page is blanked and loading stopped first, then the clients
        // are detached so no callbacks reach the dying activity, and only then is the WebView
        // destroyed. All of this happens before super.onDestroy.
        if (binding.webView != null) {
            ((WebView) binding.webView).loadUrl("about:blank");
            ((WebView) binding.webView).stopLoading();
            ((WebView) binding.webView).setWebChromeClient(null);
            ((WebView) binding.webView).setWebViewClient(null);
            ((WebView) binding.webView).removeAllViews();
            ((WebView) binding.webView).destroy();
        }

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Neither branch returns, so both home and downloads still reach
            // super.onOptionsItemSelected.
            finish();
        }
        if (item.getItemId() == R.id.actionDownloads) {
            startActivity(new Intent(this, DownloadActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any load in progress and pauses the WebView so it does no work while the screen is
        // hidden.
        if (binding.webView != null) {
            ((WebView) binding.webView).stopLoading();
            ((WebView) binding.webView).onPause();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding.webView != null) {
            ((WebView) binding.webView).onResume();
            ((WebView) binding.webView).resumeTimers();
        }
    }


}
