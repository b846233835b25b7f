// Declaration of androidx.core's Insets (renamed): no members called.
package insets;

public class InsetValues {
}
