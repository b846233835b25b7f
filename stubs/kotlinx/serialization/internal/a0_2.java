// Declaration of kotlinx.serialization's ParametrizedSerializerCache (internal, renamed): get = g.
package kotlinx.serialization.internal;

import java.util.ArrayList;

import kotlin.reflect.KClass;

public interface a0_2 {
    Object g(KClass<?> key, ArrayList<?> types);
}
