package com.tortatia.mutils.downloads;

import android.widget.Toast;

import com.galmeVia.videodownloadermastersaver.newui.DownloadDetailActivity;

import model.DownloadItem;

// Hands a site extractor's result to the download screen (Dailymotion, Vimeo, Pinterest, Twitter).
public final class DailymotionListener implements ExtractCallback {
    public final DownloadDetailActivity activity;
    public final int kind;

    public DailymotionListener(DownloadDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public DailymotionListener(DownloadDetailActivity activity) {
        this(activity, 0);
    }

    @Override
    public void onResult(Object result) {
        if (result == null || result instanceof String) {
            onFailed((String) result);
            return;
        }
        DownloadDetailActivity.applyDownloadItem(activity, (DownloadItem) result);
    }

    @Override
    public void onFailed(String message) {
        if (message != null) {
            activity.runOnUiThread(() -> Toast.makeText(activity, message, Toast.LENGTH_SHORT).show());
        }
        DownloadDetailActivity.refreshUi(activity);
    }
}
