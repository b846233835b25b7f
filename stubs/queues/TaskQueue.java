// Declaration of a renamed library internal (serial task queue): members as the first commit calls them, trivial bodies.
package queues;

public interface TaskQueue {
    void enqueue(Runnable task);
}
