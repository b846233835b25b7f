// Declaration of Firebase's Component.Builder (renamed; Firebase not served): fields and calls as ServiceLocator makes them.
package q3;

public class b_2<T> {
    public int e;
    public Object f;

    public static <T> b_2<T> a(Class<T> anInterface) {
        return new b_2<>();
    }

    public void a(h_2 dependency) {
    }

    public b_2<T> b() {
        return this;
    }
}
