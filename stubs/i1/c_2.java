// Declaration of androidx.datastore's ReplaceFileCorruptionHandler (renamed; androidx.datastore not served).
package i1;

public class c_2 {
}
