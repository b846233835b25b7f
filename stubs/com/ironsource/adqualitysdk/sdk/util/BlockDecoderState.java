// Declaration of an ironSource hidden-string decoder state (renamed internal): fields and helpers as called; it decodes nothing.
package com.ironsource.adqualitysdk.sdk.util;

public final class BlockDecoderState {
    public static final Object lock = new Object();
    public static int index;
    public static int left;
    public static int right;

    public static void prepareKeys(int[] keys) {
    }

    public static int roundFunction(int value) {
        return value;
    }
}
