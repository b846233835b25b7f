// Declaration of an ironSource hidden-string decoder state (renamed internal): fields and helpers as called; it decodes nothing.
package com.ironsource.adqualitysdk.sdk.util;

public final class AdsManager {
    public static final Object lock = new Object();
    public static int position;
    public static int left;
    public static int right;

    public static void mixKeys(int[] keys) {
    }

    public static int round(int value) {
        return value;
    }
}
