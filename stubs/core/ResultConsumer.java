// Declaration of a renamed androidx.core internal (androidx.core.util.Consumer): members as the first commit calls them, trivial bodies.
package core;

public interface ResultConsumer {
}
