// Declaration of Glide's ArrayPool (renamed internal): no members called.
package pool;

public interface BufferPool {
}
