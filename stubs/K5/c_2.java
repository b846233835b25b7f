// Stand-in for OkHttp's internal Char.parseHexDigit() (renamed, no public name): 0-9a-fA-F to 0..15, else -1.
package K5;

public final class c_2 {
    public static int m(char c) {
        if (c >= '0' && c <= '9') return c - '0';
        if (c >= 'a' && c <= 'f') return c - 'a' + 10;
        if (c >= 'A' && c <= 'F') return c - 'A' + 10;
        return -1;
    }
}
