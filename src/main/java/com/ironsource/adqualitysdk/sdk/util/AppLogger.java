/*
 * Routes log calls to android.util.Log at verbose, debug, info or error level, choosing whether to
 * print from two settings read through Logger.getInstance(): debug mode and the current log level.
 * Every public method hands its tag to an internal method twice, once for the debug-mode branch
 * and once for the level-gated branch. When debug mode is on, the message always prints. When it
 * is off, it prints only if the caller's flag is true and the level allows it. Each tag is built
 * by buildTag, and each decode call shares the StringCipher state under its lock.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.galmeVia.videodownloadermastersaver.download_center.TextJoiner;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

import text.StringBuilderUtil;

public final class AppLogger {
    /**
     * Two counters shared by all methods and kept in 0–127 by the % 128 writes; every public
     * method rewrites at least one of them, and no lock guards them.
     */
    private static int lastState = 0;
    private static int stateIndex = 1;
    /**
     * Key given to StringCipher.transform and also mixed into every character in decode's loop.
     */
    private static long decodeKey = -1332387251218876432L;

    /**
     * Reaches debugFormatted with no argument and the flag false, so it prints only while debug
     * mode is on.
     */
    public static void debugPlain(String str, String str2) {
        int i = stateIndex + 15;
        lastState = i % 128;
        int i2 = i % 2;
        debugData(str, str2, null);
        if (i2 != 0) {
            throw null;
        }
        int i3 = stateIndex + 3;
        lastState = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Verbose output has no caller flag: outside debug mode it prints whenever the VERBOSE level
     * is allowed.
     */
    public static void verbose(String str, String str2) {
        int i = lastState + 51;
        stateIndex = i % 128;
        int i2 = i % 2;
        verboseInternal(str, str, str2);
        if (i2 == 0) {
            throw null;
        }
        int i3 = lastState + 103;
        stateIndex = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    // Decodes an obfuscated string through the shared cipher state.
    private static String decode(String str, int seed) {
        char[] chars = str != null ? str.toCharArray() : null;
        // The lock keeps the shared StringCipher.index and offset fields consistent while one call
        // steps through the array.
        synchronized (StringCipher.lock) {
            char[] decoded = StringCipher.transform(decodeKey, chars, seed);
            StringCipher.index = 4;
            while (true) {
                int index = StringCipher.index;
                if (index >= decoded.length) {
                    // The first four characters feed the mixing step and are dropped, so a decoded
                    // array of length 10 gives a 6-character string.
                    return new String(decoded, 4, decoded.length - 4);
                }
                int offset = StringCipher.offset = index - 4;
                // Each character from position 4 on is XORed with one of the first four (chosen by
                // index % 4) and with its distance from position 4 times decodeKey.
                decoded[index] = (char) (int) (decoded[index] ^ decoded[index % 4] ^ offset * decodeKey);
                index++;
                StringCipher.index = index;
            }
        }
    }

    /**
     * Goes through errorWithStack, so it prints with Log.e and no Throwable, with the level flag
     * true.
     */
    public static void debugDefault(String str, String str2) {
        stateIndex = (lastState + 115) % 128;
        errorWithStack(str, str2, null);
        int i = stateIndex + 7;
        lastState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * obj is appended to the message by debugFormatted, and the flag is true, so the DEBUG level
     * can also let it print.
     */
    public static void debugWithArg(String str, String str2, Object obj) {
        int i = lastState + 31;
        stateIndex = i % 128;
        int i2 = i % 2;
        debugInternal(str, str, str2, obj);
        if (i2 == 0) {
            int i3 = 6 / 0;
        }
    }

    /**
     * Flag true: prints with th's stack trace in debug mode or when the ERROR level is allowed.
     */
    public static void errorWithStack(String str, String str2, Throwable th) {
        int i = lastState + 79;
        stateIndex = i % 128;
        int i2 = i % 2;
        logErrorInternal(str, str, str2, th, true);
        stateIndex = (lastState + 81) % 128;
    }

    /**
     * The caller's z alone decides whether the ERROR level may print outside debug mode.
     */
    public static void errorMessage(String str, String str2, boolean z) {
        int i = stateIndex + 105;
        lastState = i % 128;
        int i2 = i % 2;
        errorFlagged(str, str, str2, z);
        if (i2 != 0) {
            int i3 = 33 / 0;
        }
        stateIndex = (lastState + 23) % 128;
    }

    private static ISAdQualityLogLevel getLogLevel() {
        int i = stateIndex + 31;
        lastState = i % 128;
        if (i % 2 != 0) {
            Logger.getInstance().getLogLevel();
            throw null;
        }
        return Logger.getInstance().getLogLevel();
    }

    /**
     * Same as debugData but with the flag true, so the DEBUG level is also checked.
     */
    public static void debug(String str, String str2) {
        lastState = (stateIndex + 57) % 128;
        debugInternal(str, str, str2, null);
        stateIndex = (lastState + 103) % 128;
    }

    /**
     * Flag false: the message prints only in debug mode.
     */
    public static void debugData(String str, String str2, Object obj) {
        int i = lastState + 15;
        stateIndex = i % 128;
        int i2 = i % 2;
        debugFormatted(str, str, str2, obj, false);
    }

    /**
     * Joins a decoded text with str into a new StringBuilder through TextJoiner to form the tag
     * passed to Log.
     */
    private static String buildTag(String str) {
        String tag = TextJoiner.join(new StringBuilder(),
                decode("", -1 - (byte) KeyEvent.getModifierMetaStateMask()), str);
        lastState = (stateIndex + 59) % 128;
        return tag;
    }

    /**
     * Flag false: outside debug mode nothing is printed, whatever the level.
     */
    public static void infoMessage(String str, String str2) {
        int i = lastState + 23;
        stateIndex = i % 128;
        int i2 = i % 2;
        infoInternal(str, str, str2, false);
        int i3 = stateIndex + 99;
        lastState = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    /**
     * str tags debug-mode output and str2 tags level-gated output, so the two branches can use
     * different tags.
     */
    public static void errorFlagged(String str, String str2, String str3, boolean z) {
        lastState = (stateIndex + 39) % 128;
        logErrorInternal(str, str2, str3, null, z);
        stateIndex = (lastState + 109) % 128;
    }

    public static void errorQuiet(String str, String str2, Throwable th) {
        lastState = (stateIndex + 9) % 128;
        logErrorInternal(str, str, str2, th, false);
        stateIndex = (lastState + 85) % 128;
    }

    /**
     * For example, info("Ads", "ready") with debug mode off and INFO allowed calls Log.i with
     * buildTag("Ads") and "ready"; infoMessage with the same input prints nothing.
     */
    public static void info(String str, String str2) {
        lastState = (stateIndex + 99) % 128;
        infoInternal(str, str, str2, true);
        stateIndex = (lastState + 103) % 128;
    }

    private static void verboseInternal(String str, String str2, String str3) {
        int i = stateIndex + 93;
        lastState = i % 128;
        if (i % 2 != 0) {
            isEnabled();
            throw null;
        }
        if (isEnabled()) {
            Log.v(buildTag(str), str3);
            return;
        }
        if (getLogLevel().shouldPrintLog(ISAdQualityLogLevel.VERBOSE)) {
            stateIndex = (lastState + 47) % 128;
            Log.v(buildTag(str2), str3);
            stateIndex = (lastState + 111) % 128;
        }
    }

    /**
     * The debug-mode check comes first and returns, so a message never prints twice. getLogLevel
     * is reached only when debug mode is off.
     */
    private static void logErrorInternal(String str, String str2, String str3, Throwable th, boolean z) {
        int i = lastState + 67;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            isEnabled();
            throw null;
        }
        if (isEnabled()) {
            Log.e(buildTag(str), str3, th);
            return;
        }
        if (z && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.ERROR)) {
            Log.e(buildTag(str2), str3, th);
            lastState = (stateIndex + 15) % 128;
        }
    }

    /**
     * In debug mode str tags the line and z is ignored. Otherwise z must be true and INFO allowed.
     */
    private static void infoInternal(String str, String str2, String str3, boolean z) {
        if (isEnabled()) {
            int i = lastState + 23;
            stateIndex = i % 128;
            if (i % 2 == 0) {
                Log.i(buildTag(str), str3);
                int i2 = 38 / 0;
            } else {
                Log.i(buildTag(str), str3);
            }
            return;
        }
        if (z && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.INFO)) {
            int i = lastState + 77;
            stateIndex = i % 128;
            if (i % 2 == 0) {
                Log.i(buildTag(str2), str3);
                throw null;
            }
            Log.i(buildTag(str2), str3);
        }
    }

    /**
     * Like errorWithStack, but the caller's z decides whether the level check applies.
     */
    public static void errorWithFlag(String str, String str2, Throwable th, boolean z) {
        int i = lastState + 69;
        stateIndex = i % 128;
        int i2 = i % 2;
        logErrorInternal(str, str, str2, th, z);
        if (i2 == 0) {
            throw null;
        }
    }

    /**
     * Reads debug mode from the Logger singleton on every call, so a change takes effect on the
     * next log call.
     */
    private static boolean isEnabled() {
        int i = lastState + 89;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            Logger.getInstance().isDebugMode();
            throw null;
        }
        boolean enabled = Logger.getInstance().isDebugMode();
        lastState = (stateIndex + 41) % 128;
        return enabled;
    }

    /**
     * Goes through errorQuiet with no Throwable, so it prints only in debug mode.
     */
    public static void errorPlain(String str, String str2) {
        stateIndex = (lastState + 57) % 128;
        errorQuiet(str, str2, null);
        int i = lastState + 93;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Fixes the flag at true, so the DEBUG level is consulted when debug mode is off.
     */
    private static void debugInternal(String str, String str2, String str3, Object obj) {
        lastState = (stateIndex + 37) % 128;
        debugFormatted(str, str2, str3, obj, true);
        int i = lastState + 37;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * The argument is folded into the message before either branch, so both branches print the
     * same text; for example "load", obj 42 gives "load" plus the decoded separator plus "42".
     */
    public static void debugFormatted(String str, String str2, String str3, Object obj, boolean z) {
        stateIndex = (lastState + 123) % 128;
        // A null obj leaves str3 unchanged and adds no separator.
        if (obj != null) {
            str3 = StringBuilderUtil.create(str3)
                    .append(decode("", ViewConfiguration.getDoubleTapTimeout() >> 16)
                    .intern()).append(obj.toString()).toString();
        }
        if (isEnabled()) {
            lastState = (stateIndex + 101) % 128;
            Log.d(buildTag(str), str3);
            return;
        }
        if (z && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.DEBUG)) {
            int i = lastState + 25;
            stateIndex = i % 128;
            if (i % 2 == 0) {
                Log.d(buildTag(str2), str3);
                throw null;
            }
            Log.d(buildTag(str2), str3);
        }
        stateIndex = (lastState + 67) % 128;
    }
}
