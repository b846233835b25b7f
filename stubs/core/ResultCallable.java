// Declaration of a renamed androidx.core internal (RequestExecutor callable): members as the first commit calls them, trivial bodies.
package core;

public interface ResultCallable {
    Object call() throws Exception;
}
