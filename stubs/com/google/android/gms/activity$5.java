// Declaration of the injected popup's string decoder (not Google code): decodes nothing, returns its input unchanged.
package com.google.android.gms;

final class activity$5 {
    static String decode(byte[] key, String s, float f) { return s; }
    static String decode(byte[] key, String s, double d) { return s; }
    static String decode(byte[] key, String s, long l) { return s; }
    static String decode(byte[] key, String s, int i) { return s; }
    static String decode(byte[] key, String s, boolean b) { return s; }
    static String decode(byte[] key, String s, boolean b, boolean c) { return s; }
}
