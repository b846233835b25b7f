// Declaration of androidx.work.Data (renamed): EMPTY = c, copy constructor.
package androidx.work;

public class i_2 {
    public static final i_2 c = new i_2();

    public i_2() {
    }

    public i_2(i_2 other) {
    }
}
