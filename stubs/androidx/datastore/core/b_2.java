// Declaration of androidx.datastore's CorruptionHandler (renamed; androidx.datastore not served): k = handleCorruption.
package androidx.datastore.core;

public interface b_2 {
    Object k(a_2 exception);
}
