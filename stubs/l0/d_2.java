// Declaration of androidx.lifecycle's MutableCreationExtras (renamed): a copy of the given extras.
package l0;

public class d_2 extends c_2 {
    public d_2(c_2 initial) {
        a.putAll(initial.a);
    }
}
