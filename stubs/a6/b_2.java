// Declaration of Okio's internal HEX_DIGIT_CHARS holder (renamed, no public name).
package a6;

public final class b_2 {
    public static final char[] a = "0123456789abcdef".toCharArray();
}
