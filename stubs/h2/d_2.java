// Declaration of an unidentified renamed function interface (Dispatcher apply, else kind).
package h2;

public interface d_2 {
    Object apply(Object input);
}
