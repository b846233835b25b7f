/*
 * Packs a time span into one Long: the raw value shifted right by one is the amount, and the
 * lowest bit marks its unit, 0 for nanoseconds and 1 for milliseconds, so raw 6 is 3 ns and raw 7
 * is 3 ms. The companion functions work on that raw Long directly, and the class only wraps it for
 * comparison, equality and text. Two sentinel raw values stand for positive and negative infinity,
 * and each operation tests for them by exact equality before decoding.
 */
package app.timing

import conversion.TimeUnitConverter
import app.util.ServiceLocator.Companion.clampDuration
import app.util.ServiceLocator.Companion.encodeMillis
import app.util.ServiceLocator.Companion.nanosToDuration
import app.util.ServiceLocator.Companion.millisToDuration
import text.StringUtils
import kotlin.time.DurationUnit

class Duration(val rawValue: Long) : Comparable<Duration> {

    // ── Companion object (Duration.Companion) ────────────────────────────────

    companion object {

        /**
         * Largest magnitude kept in nanoseconds; plus turns a nanosecond sum beyond it into
         * milliseconds.
         */
        private const val MAX_NANOS = 4611686018426999999L
        /**
         * The same bound in whole milliseconds: addSmall checks against it before multiplying by
         * 1_000_000, so the product plus a sub-millisecond remainder stays within MAX_NANOS.
         */
        private const val MAX_NANOS_IN_MILLIS = 4611686018426L

        init {
            AdsManager.marker
        }

        val INFINITE_POSITIVE = encodeMillis(4611686018427387903L)
        val INFINITE_NEGATIVE = encodeMillis(-4611686018427387903L)
        val ZERO_FLAGS: Int
            get() = 0

        fun toLongIn(l: Long, unit: DurationUnit): Long = when {
            l == INFINITE_POSITIVE -> Long.MAX_VALUE
            l == INFINITE_NEGATIVE -> Long.MIN_VALUE
            else -> TimeUnitConverter.convertToLong(
                l shr 1,
                if (l.toInt() and 1 == 0) DurationUnit.NANOSECONDS else DurationUnit.MILLISECONDS,
                unit
            )
        }
        /**
         * Negates the amount but keeps the unit bit: raw 7 (3 ms) gives -6 + 1 = -5, whose amount
         * -5 shr 1 is -3 and whose low bit is still 1.
         */
        fun negate(l: Long): Long {
            AdsManager.marker
            return (-(l shr 1) shl 1) + (l.toInt() and 1)
        }
        fun toDoubleIn(l: Long, unit: DurationUnit): Double = when {
            l == INFINITE_POSITIVE -> Double.POSITIVE_INFINITY
            l == INFINITE_NEGATIVE -> Double.NEGATIVE_INFINITY
            else -> TimeUnitConverter.convertToDouble(
                l shr 1,
                if (l.toInt() and 1 == 0) DurationUnit.NANOSECONDS else DurationUnit.MILLISECONDS,
                unit
            )
        }

        fun isInfinite(l: Long): Boolean = l == INFINITE_POSITIVE || l == INFINITE_NEGATIVE

        /**
         * An infinite operand wins over any finite one; two infinities may be added only when
         * their signs match, which the sign of their xor tells.
         */
        fun plus(l: Long, other: Long): Long {
            if (isInfinite(l)) {
                if (isInfinite(other) && (other xor l < 0L)) {
                    throw IllegalArgumentException(
                        "Summing infinite durations of different signs yields an undefined result."
                    )
                }
                return l
            }
            if (isInfinite(other)) return other
            val lowBits = l.toInt() and 1
            // Same unit: the amounts add directly, and a nanosecond sum outside ±MAX_NANOS becomes
            // whole milliseconds, dropping the sub-millisecond part.
            if (lowBits == (other.toInt() and 1)) {
                val sum = (l shr 1) + (other shr 1)
                return if (lowBits == 0) {
                    if (sum in -MAX_NANOS..MAX_NANOS) nanosToDuration(sum)
                    else encodeMillis(sum / 1_000_000L)
                } else {
                    millisToDuration(sum)
                }
            }
            return if (lowBits == 1) addSmall(l shr 1, other shr 1) else addSmall(other shr 1, l shr 1)
        }
        // compareTo
        fun compareRaw(l: Long, other: Long): Int {
            // When signs differ or both sides use the same unit, the packed Longs order like the
            // spans, because amount * 2 + bit keeps order. Otherwise the millisecond-packed side
            // counts as larger in magnitude: diff is +1 or -1, flipped for negatives.
            val xor = l xor other
            if (xor < 0L || (xor.toInt() and 1) == 0) {
                return if (l < other) -1 else if (l == other) 0 else 1
            }
            val diff = (l.toInt() and 1) - (other.toInt() and 1)
            return if (l < 0L) -diff else diff
        }
        fun toLongMillis(l: Long): Long = if ((l.toInt() and 1) == 1 && !isInfinite(l)) {
            l shr 1
        } else {
            toLongIn(l, DurationUnit.MILLISECONDS)
        }

        // nanosecondsPart()
        fun nanosecondsPart(l: Long): Int = if (isInfinite(l)) 0 else {
            // A millisecond value contributes only its sub-second milliseconds, scaled to
            // nanoseconds: 1_234 ms gives 234 * 1_000_000 = 234_000_000.
            val isMillis = (l.toInt() and 1) == 1
            if (isMillis) ((l shr 1) % 1_000L * 1_000_000L).toInt()
            else ((l shr 1) % 1_000_000_000L).toInt()
        }

        /**
         * Adds a millisecond amount to a nanosecond one. Example: ms 2 and ns 1_500_000 give
         * extraMs 1, totalMs 3, and 3_000_000 + 500_000 = 3_500_000 ns. Past the range the result
         * falls back to milliseconds through clampDuration and the leftover nanoseconds are lost.
         */
        fun addSmall(ms: Long, ns: Long): Long {
            val extraMs = ns / 1_000_000L
            val totalMs = ms + extraMs
            return if (totalMs in -MAX_NANOS_IN_MILLIS..MAX_NANOS_IN_MILLIS) {
                nanosToDuration(totalMs * 1_000_000L + (ns - extraMs * 1_000_000L))
            } else {
                encodeMillis(clampDuration(totalMs))
            }
        }

        // appendFraction()
        fun appendFraction(sb: StringBuilder, whole: Int, fraction: Int, fractionDigits: Int, unit: String, isoZeroes: Boolean) {
            sb.append(whole)
            if (fraction != 0) {
                sb.append('.')
                val filledFractionString = StringUtils.padStartWithZeros(fractionDigits, fraction.toString())
                val end = filledFractionString.length - 1
                var indexOfLastNonZeroReversed = -1
                if (end >= 0) {
                    var index = end
                    while (true) {
                        val previous = index - 1
                        if (filledFractionString[index] != '0') {
                            indexOfLastNonZeroReversed = index
                            break
                        }
                        if (previous < 0) break
                        index = previous
                    }
                }
                // Number of digits to keep; "500000000" stops at index 0, so one digit is kept.
                val lastNonZeroIndexInclusive = indexOfLastNonZeroReversed + 1
                // Keeps digits up to the last non-zero one, rounded up to a multiple of three when
                // isoZeroes is set or four or more remain. For example, 500_000_000 ns gives "1.5s", while
                // 123_400_000 gives "123400", so "1.123400s".
                if (isoZeroes || lastNonZeroIndexInclusive >= 3) {
                    // (n + 2) / 3 * 3 rounds the count up to a multiple of three: 4 becomes 6, and
                    // 3 stays 3.
                    val commonTriple =
                        (lastNonZeroIndexInclusive + 2) / 3 * 3 // to the nearest three-digit (triple) boundary
                    sb.append(filledFractionString, 0, commonTriple)
                } else {
                    sb.append(filledFractionString, 0, lastNonZeroIndexInclusive)
                }
            }
            sb.append(unit)
        }
    }

    override fun compareTo(other: Duration): Int = compareRaw(rawValue, other.rawValue)

    // ── equals / hashCode ─────────────────────────────────────────────────────

    override fun equals(other: Any?): Boolean = other is Duration && rawValue == other.rawValue
    override fun hashCode(): Int = rawValue.hashCode()
    override fun toString(): String {
        var raw = rawValue
        if (raw == 0L) return "0s"
        if (raw == INFINITE_POSITIVE) return "Infinity"
        if (raw == INFINITE_NEGATIVE) return "-Infinity"

        val isNegative = raw < 0L
        val sb = StringBuilder()
        if (isNegative) sb.append('-')

        if (raw < 0L) raw = negate(raw)

        val days = toLongIn(raw, DurationUnit.DAYS)
        val hours: Int = if (isInfinite(raw)) 0 else (toLongIn(raw, DurationUnit.HOURS) % 24).toInt()
        val minutes: Int = if (isInfinite(raw)) 0 else (toLongIn(raw, DurationUnit.MINUTES) % 60).toInt()
        val seconds: Int = if (isInfinite(raw)) 0 else (toLongIn(raw, DurationUnit.SECONDS) % 60).toInt()
        val nanos: Int = nanosecondsPart(raw)

        // Counts the parts written so far; it decides the space separators and the parentheses at
        // the end.
        var hasComponent = 0
        if (days != 0L) {
            sb.append(days)
            sb.append('d')
            hasComponent = 1
        }
        // Zero hours are still written between days and a later non-zero part so no unit is
        // skipped, e.g. "1d 0h 5m".
        if (if (hours == 0) (days != 0L && (minutes != 0 || seconds != 0 || nanos != 0)) else true) {
            ++hasComponent
            if (hasComponent > 1) sb.append(' ')
            sb.append(hours)
            sb.append('h')
        }
        // Zero minutes appear only when a larger part is shown and seconds follow, e.g. "1h 0m
        // 5s".
        if (if (minutes == 0) (seconds != 0 || nanos != 0) && (hours != 0 || days != 0L) else true) {
            ++hasComponent
            if (hasComponent > 1) sb.append(' ')
            sb.append(minutes)
            sb.append('m')
        }
        if (seconds != 0 || nanos != 0) {
            ++hasComponent
            if (hasComponent > 1) sb.append(' ')
            // With any larger part present, seconds take a nine-digit fraction; on its own the
            // span uses ms, us or ns, the largest that keeps a non-zero whole part, so 1_500_000
            // ns prints "1.5ms".
            if (seconds != 0 || days != 0L || hours != 0 || minutes != 0) {
                appendFraction(sb, seconds, nanos, 9, "s", // appendFraction
                    false)
            } else if (nanos >= 1_000_000) {
                appendFraction(
                    sb,
                    nanos / 1_000_000,
                    nanos % 1_000_000,
                    6,
                    "ms", // appendFraction
                    false
                )
            } else if (nanos >= 1_000) {
                appendFraction(
                    sb,
                    nanos / 1_000,
                    nanos % 1_000,
                    3,
                    "us", // appendFraction
                    false
                )
            } else {
                sb.append(nanos)
                sb.append("ns")
            }
        }
        // A negative span with several parts is wrapped after the minus sign, e.g. "-(1h 30m)".
        if (isNegative && hasComponent > 1) {
            sb.insert(1, '(').append(')')
        }
        return sb.toString()
    }

}
