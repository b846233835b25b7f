/*
 * A MainThreadTask that reports one captured message. execute looks up the enclosing logger's
 * ConnectorManager and calls dispatchEvent with a decoded event name and a one-element list
 * holding val$message. The two parity branches fetch the same ConnectorManager and differ only in
 * the length passed to decode. The four static key chars drive the 16-round TEA-style decryption
 * performed by decode.
 */
package com.ironsource.adqualitysdk.sdk.util;

import android.view.ViewConfiguration;

import java.util.Collections;

final class SingletonReportTask extends MainThreadTask {
    // Key material for decode(String, int).
    private static char key3 = '\u327d';
    // Rolling counters that pick the branches below.
    private static int rotationCounter = 1;
    private static int rotationState;
    private static char key0 = '\u2857';
    private static char key1 = '\u86b4';
    private static char key2 = '\u67cb';
    private Logger$1$4 outer;
    private String val$message;

    public SingletonReportTask(Logger$1$4 outer, String val$message) {
        this.outer = outer;
        this.val$message = val$message;
    }

    /** Decodes a string pair by pair with a TEA-style cipher. */
    private static String decode(String encoded, int length) {
        // Decrypts two chars at a time over 16 rounds. Each round subtracts a mix of shifts, the
        // round sum and two key chars from each half in turn. sum starts at 58224 and drops by
        // 40503 per round. Because chars[index + 1] is read, the input length must be even, and
        // the result keeps only the first length chars.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        synchronized (TeaCipherState.lock) {
            char[] decoded = new char[chars.length];
            TeaCipherState.index = 0;
            char[] pair = new char[2];
            while (TeaCipherState.index < chars.length) {
                pair[0] = chars[TeaCipherState.index];
                pair[1] = chars[TeaCipherState.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char first = pair[0];
                    char second = (char) (pair[1] - (first + sum ^ (first << 4) + key2 ^ (first >>> 5) + key3));
                    pair[1] = second;
                    int mix = second + sum ^ (second << 4) + key0;
                    pair[0] = (char) (first - ((second >>> 5) + key1 ^ mix));
                    sum -= 40503;
                }
                decoded[TeaCipherState.index] = pair[0];
                decoded[TeaCipherState.index + 1] = pair[1];
                TeaCipherState.index += 2;
            }
            return new String(decoded, 0, length);
        }
    }

    @Override
    public final void execute() {
        int seed = rotationState + 101;
        rotationCounter = seed % 128;
        ConnectorManager connectorManager;
        int length;
        if (seed % 2 == 0) {
            connectorManager = Logger.getConnectorManager(outer.this$1.this$0);
            // When the edge slop is below 2048 the shift is 0, so the length is 113.
            length = 113 >>> (ViewConfiguration.getEdgeSlop() >>> 11);
        } else {
            connectorManager = Logger.getConnectorManager(outer.this$1.this$0);
            // When the edge slop is below 65536 the shift yields 0, so the length is 23.
            length = 23 - (ViewConfiguration.getEdgeSlop() >> 16);
        }
        // Collections.singletonList wraps the message in an immutable one-element list.
        connectorManager.dispatchEvent(decode("", length).intern(),
                Collections.singletonList(this.val$message));
        rotationState = (rotationCounter + 69) % 128;
    }
}
