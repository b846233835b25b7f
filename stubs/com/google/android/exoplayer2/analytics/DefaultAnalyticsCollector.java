// Declaration of ExoPlayer's DefaultAnalyticsCollector (Google Maven only): the release hook OpRunnable mode 25 calls.
package com.google.android.exoplayer2.analytics;

public class DefaultAnalyticsCollector {
    public static void h0(DefaultAnalyticsCollector collector) {
    }
}
