// Declaration of a renamed library helper (no public name): c(iterator) builds the "too many elements" exception.
package A;

import java.util.Iterator;

public final class e_2 {
    public static IllegalArgumentException c(Iterator<?> iterator) {
        return new IllegalArgumentException("expected no elements, but got " + iterator.next());
    }
}
