// Declaration of androidx.lifecycle's CreationExtras (renamed): its map a.
package l0;

import java.util.LinkedHashMap;

public class c_2 {
    public final LinkedHashMap<Object, Object> a = new LinkedHashMap<>();
}
