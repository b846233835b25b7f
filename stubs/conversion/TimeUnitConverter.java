// Stand-in for kotlin.time's internal convertDurationUnit (Kotlin stdlib, not public): converts a value between duration units.
package conversion;

import java.util.concurrent.TimeUnit;
import kotlin.time.DurationUnit;

public final class TimeUnitConverter {
    public static long convertToLong(long value, DurationUnit from, DurationUnit to) {
        return TimeUnit.valueOf(to.name()).convert(value, TimeUnit.valueOf(from.name()));
    }

    public static double convertToDouble(long value, DurationUnit from, DurationUnit to) {
        return convertToDouble((double) value, from, to);
    }

    public static double convertToDouble(double value, DurationUnit from, DurationUnit to) {
        long ratio = TimeUnit.valueOf(to.name()).convert(1, TimeUnit.valueOf(from.name()));
        if (ratio > 0) return value * ratio;
        return value / TimeUnit.valueOf(from.name()).convert(1, TimeUnit.valueOf(to.name()));
    }
}
