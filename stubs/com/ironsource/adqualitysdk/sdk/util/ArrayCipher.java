// Declaration of an ironSource hidden-string decoder state (renamed internal): fields and helpers as called; it decodes nothing.
package com.ironsource.adqualitysdk.sdk.util;

public final class ArrayCipher {
    public static final Object lock = new Object();
    public static int index;
    public static int value;
    public static int offset;

    public static char[] prepare(long key, char[] chars, int length) {
        return chars;
    }
}
