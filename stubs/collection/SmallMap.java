// Declaration of Glide's CachedHashCodeArrayMap (renamed internal): a map.
package collection;

public class SmallMap<K, V> extends java.util.HashMap<K, V> {
}
