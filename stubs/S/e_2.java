// Declaration of androidx.core's AccessibilityActionCompat (renamed): the constructor called.
package S;

public class e_2 {
    public e_2(int actionId) {
    }
}
