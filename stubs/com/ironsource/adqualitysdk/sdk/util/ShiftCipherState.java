// Declaration of an ironSource hidden-string decoder state (renamed internal): fields and helpers as called; it decodes nothing.
package com.ironsource.adqualitysdk.sdk.util;

public final class ShiftCipherState {
    public static final Object lock = new Object();
    public static int index;
    public static char current;
    public static int rotation;
}
