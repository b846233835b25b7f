// Declaration of androidx.core's FontsContractCompat.FontRequestCallback (renamed): no members called.
package fontrequest;

public class FontRequestCallback {
}
