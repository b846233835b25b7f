// Declaration of a renamed library internal (task dispatcher): members as the first commit calls them, trivial bodies.
package dispatch;

public interface Dispatcher {
    void dispatch(Runnable task);
}
