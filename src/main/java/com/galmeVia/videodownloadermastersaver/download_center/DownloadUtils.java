package com.galmeVia.videodownloadermastersaver.download_center;

import java.util.Locale;

/** Size label of a quality entry, e.g. " 12.5 MB" (empty when the size is unknown). */
public final class DownloadUtils {
    private DownloadUtils() {
    }

    public static String formatSize(int bytes) {
        return bytes <= 0 ? "" : String.format(Locale.US, " %.1f MB", bytes / 1048576f);
    }
}
