// Declaration of Crashlytics' RolloutAssignment (renamed): the constructor called.
package y3;

public class W_2 {
    public W_2(X_2 rolloutVariant, String parameterKey, String parameterValue, Long templateVersion) {
    }
}
