// Declaration of Firebase's components Dependency (renamed; Firebase not served): a required dependency on a class.
package q3;

public class h_2 {
    public static h_2 a(Class<?> anInterface) {
        return new h_2();
    }
}
