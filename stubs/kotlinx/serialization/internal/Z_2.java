// Declaration of kotlinx.serialization's ParametrizedCacheEntry (internal, renamed): its serializer map a.
package kotlinx.serialization.internal;

import java.util.concurrent.ConcurrentHashMap;

public class Z_2 {
    public final ConcurrentHashMap<Object, Object> a = new ConcurrentHashMap<>();
}
