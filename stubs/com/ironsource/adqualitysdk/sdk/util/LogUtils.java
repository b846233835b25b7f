// Declaration of an ironSource Ad Quality SDK internal (renamed, no public name): members as the first commit calls them, trivial bodies.
package com.ironsource.adqualitysdk.sdk.util;

import org.json.JSONObject;

public final class LogUtils {
    public static void setAdListenerRegistry(AdListenerRegistry registry) {
    }

    public static JSONObject toJson(Throwable throwable) {
        return new JSONObject();
    }

    public static void reportError(String tag, String message, Throwable throwable, boolean a, boolean b, boolean c) {
    }

    public static void report(String tag, String message, String extra, Throwable throwable) {
    }

    public static void logException(String tag, String message, Exception exception, boolean report) {
    }
}
