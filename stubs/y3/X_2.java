// Declaration of Crashlytics' RolloutVariant (renamed): no members called.
package y3;

public class X_2 {
}
