// Declaration of androidx.work's ContentUriTriggers (renamed): its trigger set a.
package androidx.work;

import java.util.HashSet;
import java.util.Set;

public class e_2 {
    public final Set<Object> a = new HashSet<>();
}
