// Declaration of androidx.webkit's ApiFeature (renamed internal; androidx.webkit not served): a named feature and its two support checks.
package L0;

import java.util.HashSet;
import java.util.Set;

public class c_2 {
    public static final Set<c_2> c = new HashSet<>();
    public String a;

    public boolean a() {
        return false;
    }

    public boolean b() {
        return false;
    }
}
