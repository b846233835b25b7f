// Declaration of an androidx internal (renamed, unidentified): s() as the first commit calls it.
package androidx.fragment.app;

public class O_2 {
    public static Object s() {
        return null;
    }
}
