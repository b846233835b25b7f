// Declaration of androidx.lifecycle's ViewModelProvider.VIEW_MODEL_KEY holder (renamed): the key a.
package m0;

public final class b_2 {
    public static final Object a = new Object();
}
