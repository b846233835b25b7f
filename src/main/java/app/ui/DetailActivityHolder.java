/*
 * Wraps a single DownloadDetailActivity reference in an immutable field.
 */
package app.ui;

import com.galmeVia.videodownloadermastersaver.newui.DownloadDetailActivity;

public final class DetailActivityHolder {
    public final DownloadDetailActivity activity;

    public DetailActivityHolder(DownloadDetailActivity activity) {
        this.activity = activity;
    }
}
