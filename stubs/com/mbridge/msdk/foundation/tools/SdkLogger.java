// Declaration of a Mintegral SDK internal (not served here) that only SdkHelpers' dead helpers use: members as called, trivial bodies.
package com.mbridge.msdk.foundation.tools;

public final class SdkLogger {
    public static void error(String tag, String message) {
    }

    public static void info(String tag, String message) {
    }
}
