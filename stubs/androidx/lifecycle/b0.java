// Declaration of androidx.lifecycle.ViewModelStore as a renamed dead role sees it: its map a.
package androidx.lifecycle;

import java.util.HashMap;

public class b0 {
    public final HashMap<String, X_2> a = new HashMap<>();
}
