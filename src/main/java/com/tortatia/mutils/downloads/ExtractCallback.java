package com.tortatia.mutils.downloads;

// Result listener of the site extractors: a model.DownloadItem on success; a message (or null) on failure. The extractors
// also report through the other names below (onResult with null or a message is a failure too).
public interface ExtractCallback {
    void onResult(Object result);

    void onFailed(String message);

    default void onError(String message) {
        onFailed(message);
    }

    default void a(String message) {
        onFailed(message);
    }

    default void onExtracted(Object result) {
        onResult(result);
    }
}
