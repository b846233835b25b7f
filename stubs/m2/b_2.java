// Declaration of a Provider (renamed internal, dagger/datatransport): get().
package m2;

public interface b_2 {
    Object get();
}
