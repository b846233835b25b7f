package app.timing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.util.ServiceLocator;
import org.junit.Test;

public class DurationTest {
    private static String text(long raw) {
        return new Duration(raw).toString();
    }

    /** kotlin.time's Duration copy: ISO text in, sums over the packed nanosecond/millisecond values, text out. */
    @Test
    public void parsesAddsComparesAndPrints() {
        long ninetyMin = ServiceLocator.parseIsoDuration("PT1H30M");
        long halfSecond = ServiceLocator.parseIsoDuration("PT0.5S");
        long longDays = ServiceLocator.parseIsoDuration("P200000D"); // past the nanosecond range: kept in ms
        assertEquals("1h 30m 0.5s", text(Duration.Companion.plus(ninetyMin, halfSecond)));
        assertEquals("-(1h 30m)", text(Duration.Companion.negate(ninetyMin)));
        assertEquals("1d 0h 5m", text(ServiceLocator.parseIsoDuration("P1DT5M")));
        assertEquals("1us", text(ServiceLocator.parseIsoDuration("PT0.000001S")));
        assertEquals("200000d 0h 0m 1s", text(Duration.Companion.plus(longDays, ServiceLocator.parseIsoDuration("PT1S"))));
        assertTrue(new Duration(longDays).compareTo(new Duration(ninetyMin)) > 0);
        assertTrue(new Duration(Duration.Companion.negate(longDays)).compareTo(new Duration(ninetyMin)) < 0);
        long infinite = Duration.Companion.getINFINITE_POSITIVE();
        assertEquals("Infinity", text(Duration.Companion.plus(infinite, ninetyMin)));
        assertThrows(IllegalArgumentException.class, () -> Duration.Companion.plus(infinite, Duration.Companion.getINFINITE_NEGATIVE()));
        assertThrows(IllegalArgumentException.class, () -> ServiceLocator.parseIsoDuration("PT1M2H"));
    }

    /** Marks of the monotonic source order by reading; saturated readings sort past every finite one. */
    @Test
    public void timeMarksOrder() throws InterruptedException {
        ValueTimeMark first = MonotonicTimeSource.INSTANCE.mark();
        Thread.sleep(2);
        ValueTimeMark later = MonotonicTimeSource.INSTANCE.mark();
        assertTrue(later.compareTo(first) > 0 && first.compareTo(later) < 0);
        assertTrue(new ValueTimeMark(Long.MAX_VALUE).compareTo(later) > 0);
        assertTrue(new ValueTimeMark(Long.MIN_VALUE).compareTo(first) < 0);
        assertEquals(0, new ValueTimeMark(Long.MAX_VALUE).compareTo(new ValueTimeMark(Long.MAX_VALUE)));
    }
}
