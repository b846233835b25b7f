// Declaration of androidx.core's AccessibilityViewCommand (renamed): no members called.
package V0;

public interface f_2 {
}
