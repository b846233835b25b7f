// Declaration of androidx.collection.SimpleArrayMap (renamed): a map.
package v;

public class l_2<K, V> extends java.util.HashMap<K, V> {
}
