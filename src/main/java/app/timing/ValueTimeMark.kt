/*
 * Wraps a nanosecond reading taken from TimeSourceBase, and measures or orders readings as packed
 * Duration values; the two saturated readings are handled apart before any subtraction happens.
 */
package app.timing

import helpers.PrefsHelper
import kotlin.time.DurationUnit

class ValueTimeMark(val reading: Long) : TimeMark, Comparable<ValueTimeMark> {

    companion object {
        // true for the two saturated readings (Long.MAX_VALUE and Long.MIN_VALUE)
        private fun isInfiniteReading(l: Long): Boolean = (1L or (l - 1L)) == Long.MAX_VALUE
        /**
         * Elapsed time since reading l, taken from PrefsHelper.saturatingDiff of now and l; a
         * saturated reading instead gives the negated PrefsHelper.saturatedDuration.
         */
        fun offsetFromNow(l: Long): Long {
            val now: Long = TimeSourceBase.elapsedNanos()
            val unit = DurationUnit.NANOSECONDS
            return if (isInfiniteReading(l)) {
                Duration.negate(PrefsHelper.saturatedDuration(l))
            } else {
                PrefsHelper.saturatingDiff(now, l, unit)
            }
        }
    }

    // ── equals / hashCode ─────────────────────────────────────────────────────

    override fun compareTo(other: ValueTimeMark): Int {
        TimeSourceBase.marker
        val unit = DurationUnit.NANOSECONDS
        val otherReading = other.reading
        // Orders readings by the sign of their difference as a Duration; two equal saturated
        // readings compare as 0 without any subtraction.
        val diff = if (isInfiniteReading(otherReading)) {
            if (reading == otherReading) {
                Duration.ZERO_FLAGS
                0L
            } else {
                Duration.negate(PrefsHelper.saturatedDuration(otherReading))
            }
        } else if (isInfiniteReading(reading)) {
            PrefsHelper.saturatedDuration(reading)
        } else {
            PrefsHelper.saturatingDiff(reading, otherReading, unit)
        }
        return Duration.compareRaw(diff, 0L)
    }
    override fun toString() = "ValueTimeMark(reading=$reading)"
    override fun hashCode(): Int = reading.hashCode()
    override fun equals(other: Any?): Boolean = other is ValueTimeMark && reading == other.reading
}
