// Declaration of Glide's Poolable key (renamed internal): offer() returns it to its pool.
package pool;

public interface PoolKey {
    void offer();
}
