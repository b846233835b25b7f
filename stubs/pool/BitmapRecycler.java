// Declaration of Glide's BitmapPool as BitmapResource takes it (renamed internal): no members called.
package pool;

public interface BitmapRecycler {
}
