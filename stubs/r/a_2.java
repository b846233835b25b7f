// Declaration of an unidentified renamed function interface (Dispatcher apply, kind 10).
package r;

public interface a_2 {
    Object apply(Object input);
}
