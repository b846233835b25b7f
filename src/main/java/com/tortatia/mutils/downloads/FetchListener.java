package com.tortatia.mutils.downloads;

import model.DownloadItem;

// Listener of the TikTok page fetch and the Instagram link fetch. The Get-Link callbacks implement onFetched/onFetchedFail,
// the download screen's handler (TypedHolder) showMedia/refreshDetails; the fetchers call the latter.
public interface FetchListener {
    default void onFetched(DownloadItem data) {
    }

    default void onFetchedFail(String s) {
    }

    default void showMedia(DownloadItem data) {
        onFetched(data);
    }

    default void refreshDetails(String s) {
        onFetchedFail(s);
    }
}
