package com.tortatia.mutils.downloads;

/** Told when a site fetch fails. */
public interface FetchCallback {
    void onError(String message);
}
