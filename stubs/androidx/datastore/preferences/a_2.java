// Declaration of androidx.datastore's default produceMigrations lambda holder (renamed; androidx.datastore not served).
package androidx.datastore.preferences;

public final class a_2 {
    public static Object e;
}
