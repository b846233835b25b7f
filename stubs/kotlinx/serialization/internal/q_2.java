// Declaration of kotlinx.serialization's ClassValue-based cache (internal, renamed): one Z_2 entry per class.
package kotlinx.serialization.internal;

public class q_2 {
    private final ClassValue<Z_2> entries = new ClassValue<Z_2>() {
        @Override
        protected Z_2 computeValue(Class<?> type) {
            return new Z_2();
        }
    };

    public Object get(Class<?> type) {
        return entries.get(type);
    }
}
