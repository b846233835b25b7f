// Declaration of androidx.datastore's CorruptionException (renamed; androidx.datastore not served).
package androidx.datastore.core;

public class a_2 extends java.io.IOException {
}
