// Declaration of kotlin.jvm.internal.ClassReference as a renamed dead role sees it: jClass = a, FUNCTION_CLASSES = b.
package kotlin.jvm.internal;

import java.util.HashMap;
import java.util.Map;

public class e_2 {
    public static final Map<Class<?>, Integer> b = new HashMap<>();

    public final Class<?> a;

    public e_2(Class<?> jClass) {
        a = jClass;
    }
}
