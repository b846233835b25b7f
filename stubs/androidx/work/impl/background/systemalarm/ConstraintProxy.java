// Stand-in for androidx.work.impl.background.systemalarm.ConstraintProxy (WorkManager, not served here): the four proxy receiver classes.
package androidx.work.impl.background.systemalarm;

public abstract class ConstraintProxy {
    public static class BatteryNotLowProxy extends ConstraintProxy {
    }

    public static class BatteryChargingProxy extends ConstraintProxy {
    }

    public static class StorageNotLowProxy extends ConstraintProxy {
    }

    public static class NetworkStateProxy extends ConstraintProxy {
    }
}
