// Declaration of the Kotlin stdlib class-init marker app.timing.Duration touches (renamed internal): no effect.
package app.timing;

public final class AdsManager {
    public static final int marker = 0;
}
