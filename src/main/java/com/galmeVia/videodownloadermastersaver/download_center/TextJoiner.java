package com.galmeVia.videodownloadermastersaver.download_center;

// Outlined string concatenation: appends both parts to the builder and returns its text.
public final class TextJoiner {
    public static String join(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
