/*
 * Collects static helpers in the companion of an abstract class whose four abstract members
 * subclasses fill with reflection lookups; none of the helpers call those members. The helpers
 * cover argument checks, number and ISO duration parsing, document-provider queries that share
 * closeQuietly and turn failures into defaults, handler posting, JSON and component configuration,
 * and small set, range and hex utilities. Durations travel as a packed Long: nanoseconds shifted
 * left one bit, or clamped milliseconds shifted left plus one. parseIsoDuration builds such values
 * component by component through longToDuration, millisToDuration and Duration.plus. Shared
 * mutable state is limited to the three @JvmField properties, of which localeInfo backs
 * getContentLocale.
 */
package app.util

import H5.f_2

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import L0.o_2

import conversion.TimeUnitConverter
import app.timing.Duration
import kotlin.time.DurationUnit

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Message
import android.provider.DocumentsContract
import android.text.TextUtils
import android.util.Log

import com.google.android.gms.tasks.Task
import com.tortatia.mutils.downloads.DownloadManager
import com.tortatia.mutils.downloads.AppViewModelProvider
import com.tortatia.mutils.downloads.ExtractCallback

import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Collections
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import org.schabi.newpipe.extractor.ServiceList


import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import org.schabi.newpipe.extractor.StreamingService
import org.schabi.newpipe.extractor.exceptions.ExtractionException
import org.schabi.newpipe.extractor.localization.ContentCountry
import org.schabi.newpipe.extractor.localization.Localization
import org.schabi.newpipe.extractor.utils.Utils

/**
 * Subclasses supply the reflection lookups below. The companion's helpers are static and keep no
 * per-instance state.
 */
abstract class ServiceLocator {

    abstract fun findConstructor(clazz: Class<*>?): Constructor<*>?
    abstract fun isAnnotatedClass(clazz: Class<*>?): Boolean
    abstract fun findGetterMethod(clazz: Class<*>, field: Field): Method
    abstract fun getFieldNames(clazz: Class<*>): Array<String>


    companion object {
        @JvmField
        var downloader: DownloadManager? = null
        // While this stays null, getContentLocale returns Localization.DEFAULT instead.
        @JvmField
        var localeInfo: Localization? = null
        @JvmField
        var localeList: ContentCountry? = null

        @JvmStatic
        fun getContentLocale(): Localization = localeInfo ?: Localization.DEFAULT

        // Throws when no registered entry has the given name. Otherwise returns true as soon as
        // any matching entry answers true to a() or b(), and false when none do.
        @JvmStatic
        fun isFeatureEnabled(name: String): Boolean {
            // Touch the feature holder so that every feature is registered before the lookup
            o_2.a
            // Several entries may share one name, so every match is collected before any is
            // tested.
            val matching = HashSet<L0.c_2>()
            for (feature in Collections.unmodifiableSet(L0.c_2.c)) {
                val api = feature as L0.c_2
                if (api.a == name) {
                    matching.add(api)
                }
            }
            if (matching.isEmpty()) {
                throw RuntimeException("Unknown feature $name")
            }
            for (api in matching) {
                if (api.a() || api.b()) {
                    return true
                }
            }
            return false
        }

        // Parses a decimal Long. Leading zeros are not counted as significant:
        // "-000000000000000000000123" has only three significant digits, so it falls through and
        // parses to -123. "12345678901234567" has seventeen and returns Long.MAX_VALUE without
        // parsing.
        @JvmStatic
        fun parseLongSaturated(value: String): Long {
            var value = value
            val length = value.length
            // A leading sign is skipped so that it is not counted as a digit.
            val off = if (length > 0 && value[0] in "+-") 1 else 0
            // Values with more than 16 significant digits saturate to the Long bounds
            if (length - off > 16) {
                // The index advances only across zeros that directly follow the sign, so it ends
                // on the first significant digit.
                var firstSignificant = off
                var allDigits = true
                for (index in off until length) {
                    val ch = value[index]
                    if (ch == '0') {
                        if (firstSignificant == index) {
                            firstSignificant++
                        }
                    } else if (ch !in '1'..'9') {
                        // Any non-digit stops the saturation check, and the final toLong then
                        // rejects the string with NumberFormatException.
                        allDigits = false
                        break
                    }
                }
                if (allDigits && length - firstSignificant > 16) {
                    return when {
                        value[0] == '-' -> Long.MIN_VALUE
                        else -> Long.MAX_VALUE
                    }
                }
            }
            // If string starts with '+' and then a number
            if (value.startsWith("+") && length > 1) {
                // A lone "+" or "+x" is left intact so that toLong reports it as malformed.
                if (value[1] in '0'..'9') {
                    // Drop '+' here, and Long.parseLong will parse other components
                    value = value.drop(1)
                }
            }
            return value.toLong()
        }


        // Both branches tag the work with key, so a single removeCallbacksAndMessages(key) on the
        // handler cancels it on any API level.
        @JvmStatic
        fun postDelayedMessage(handler: Handler, runnable: Runnable, key: String, delayInMillis: Long) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                handler.postDelayed(runnable, key, delayInMillis)
            } else {
                // Before API 28 there is no token overload, so the runnable becomes the message
                // callback and key is stored in obj, the field the handler matches tokens against.
                handler.sendMessageDelayed(Message.obtain(handler, runnable).apply {
                    obj = key
                }, delayInMillis)
            }
        }

        @JvmStatic
        fun createPreferencesDataStore(
            name: String,
            migration: i1.c_2,
        ): androidx.datastore.preferences.c_2 {
            // SupervisorJob keeps one failing child job from cancelling the whole store scope.
            // Dispatchers.IO keeps the disk work off the main thread.
            val scope = CoroutineScope(Dispatchers.IO.plus(SupervisorJob()))
            return androidx.datastore.preferences.c_2(name, migration, androidx.datastore.preferences.a_2.e, scope)
        }

        // Reads one column from the first row. An empty cursor, a NULL cell, a null cursor
        // (through the c!! NullPointerException) or any query error all yield defaultValue. Errors
        // are only logged.
        @JvmStatic
        fun queryLongColumn(context: Context, uri: Uri, columnName: String, defaultValue: Long): Long {
            val resolver = context.contentResolver
            var c: Cursor? = null
            try {
                c = resolver.query(uri, arrayOf(columnName), null, null, null)
                // The projection has a single column, so index 0 is always the requested column.
                if (c!!.moveToFirst() && !c.isNull(0)) {
                    return c.getLong(0)
                }
            } catch (e: Exception) {
                Log.w("DocumentFile", "Failed query: $e")
            } finally {
                // Runs on every path, including the early return, so the cursor is closed exactly
                // once.
                closeQuietly(c)
            }
            return defaultValue
        }

        // Same flow as queryLongColumn, but null stands in for the missing value.
        @JvmStatic
        fun queryStringColumn(context: Context, uri: Uri, columnName: String): String? {
            val resolver = context.contentResolver
            var c: Cursor? = null
            try {
                c = resolver.query(uri, arrayOf(columnName), null, null, null)
                if (c!!.moveToFirst() && !c.isNull(0)) {
                    return c.getString(0)
                }
            } catch (e: Exception) {
                Log.w("DocumentFile", "Failed query: $e")
            } finally {
                closeQuietly(c)
            }
            return null
        }

        // Reverses the four bytes. For example, 0x11223344 becomes 0x44332211. Each shifted part
        // is masked so that the sign bits from shr do not leak into the other bytes.
        @JvmStatic
        fun swapEndian(i: Int): Int {
            return i shr 24 and 0xff or (i shr 8 and 0xff00) or (i shl 8 and 0xff0000) or (i shl 24)
        }

        @JvmStatic
        fun singletonSet(element: Any?): Set<Any?> {
            return Collections.singleton(element)
        }

        // Duplicates collapse. With two or more elements, toSet keeps first-occurrence order.
        @JvmStatic
        fun setOf(vararg elements: Any?): Set<Any?> {
            return when (elements.size) {
                0 -> emptySet()
                1 -> singletonSet(elements[0])
                else -> elements.toSet()
            }
        }

        // Keeps the direction of range and replaces only the step size. For example, 1..10 with 3
        // gives 1, 4, 7, 10, and 10 downTo 1 with 3 gives 10, 7, 4, 1.
        @JvmStatic
        fun withStep(range: IntProgression, step: Int): IntProgression {
            val isPositive = step > 0
            if (!isPositive) {
                throw IllegalArgumentException("Step must be positive, was: $step.")
            }
            // A descending range has a negative step, so the new step takes that sign as well.
            val signedStep = if (range.step <= 0) -step else step
            return IntProgression.fromClosedRange(range.first, range.last, signedStep)
        }

        // Units up to seconds convert straight to nanoseconds, because any Int count of them fits.
        // Larger units go through longToDuration, which can fall back to milliseconds. For
        // example, 3 SECONDS becomes 3,000,000,000 ns, encoded as 6,000,000,000.
        @JvmStatic
        fun Int.toDuration(unit: DurationUnit): Long {
            return if (unit.compareTo(DurationUnit.SECONDS) <= 0) nanosToDuration(TimeUnitConverter.convertToLong(toLong(), unit, DurationUnit.NANOSECONDS))
            else longToDuration(toLong(), unit)
        }

        @JvmStatic
        fun longToDuration(t: Long, unit: DurationUnit): Long {
            // Expresses the nanosecond limit of the encoding in the caller's unit, so the bounds
            // check needs no conversion of t.
            val maxInUnit = TimeUnitConverter.convertToLong(4611686018426999999L, DurationUnit.NANOSECONDS, unit)
            if (-maxInUnit <= t && t <= maxInUnit) {
                return nanosToDuration(TimeUnitConverter.convertToLong(t, unit, DurationUnit.NANOSECONDS))
            }
            // Out-of-range values lose sub-millisecond precision and are clamped before encoding.
            return encodeMillis(clampDuration(TimeUnitConverter.convertToLong(t, unit, DurationUnit.MILLISECONDS)))
        }

        // Always two characters, indexed from the table by the high and the low nibble. The byte
        // sign-extends in toInt, but the masks keep both indices in 0..15.
        @JvmStatic
        fun Byte.toHexString(): String {
            val digits = a6.b_2.a
            return String(charArrayOf(digits[toInt() shr 4 and 0x0f], digits[toInt() and 0x0f]))
        }

        @JvmStatic
        fun Int.toHexString(): String {
            // Handled up front because stripping zeros from eight '0' characters would leave
            // nothing.
            if (this == 0) return "0"
            val chars = CharArray(8)
            chars[0] = a6.b_2.a[ushr(28) and 15]
            chars[1] = a6.b_2.a[ushr(24) and 15]
            chars[2] = a6.b_2.a[ushr(20) and 15]
            chars[3] = a6.b_2.a[ushr(16) and 15]
            chars[4] = a6.b_2.a[ushr(12) and 15]
            chars[5] = a6.b_2.a[ushr(8) and 15]
            chars[6] = a6.b_2.a[ushr(4) and 15]
            chars[7] = a6.b_2.a[this and 15]
            var first = 0
            // Leading '0' characters are dropped, so 255 yields two characters rather than eight.
            while (first < 8 && chars[first] == '0') first += 1
            return chars.concatToString(first, 8)
        }

        // Half-open range start until end. For example, (0, 3) gives 0..2. end - 1 would overflow
        // at Int.MIN_VALUE, so that case returns the empty range instead.
        @JvmStatic
        fun rangeUntil(start: Int, end: Int): IntRange {
            if (end <= Int.MIN_VALUE) {
                return IntRange.EMPTY
            }
            return IntRange(start, end - 1)
        }

        // Sizes are checked from the largest threshold down
        @JvmStatic
        fun levelForSize(size: Long): Int {
            // For example, 1,000,000 falls in the 760000 band and gives 10, 300,000 gives 8, and
            // anything under 250,000 gives 12.
            return if (size >= 6000000L) 6
            else if (size >= 2000000L) 7
            else if (size >= 760000L) 10
            else if (size >= 250000L) 8
            else 12
        }

        // Copies every default from H5.b_2.d into a fresh builder, lets builderAction change it,
        // validates the result, then builds the configuration and pairs it with builder.i.
        @JvmStatic
        fun buildJson(builderAction: (f_2) -> Unit): H5.p_2 {
            val from = H5.b_2.d
            val builder = f_2()
            val configuration = from.a
            builder.a = configuration.a
            builder.b = configuration.e
            builder.c = configuration.b
            builder.d = configuration.c
            builder.e = configuration.d
            val defaultIndent = configuration.f
            builder.f = defaultIndent
            builder.g = configuration.g
            builder.h = configuration.h
            builder.i = from.b
            // The action runs before validation, so any values it sets are checked below.
            builderAction.invoke(builder)
            // When e is false, f must still equal the four-space default. When e is true, a custom
            // f may contain only space, tab, carriage return or newline.
            if (!builder.e) {
                if (builder.f != "    ") {
                    throw IllegalArgumentException("Indent should not be specified when default printing mode is used")
                }
            } else if (builder.f != "    ") {
                for (index in 0 until builder.f.length) {
                    val ch = builder.f[index]
                    if (ch != ' ' && ch != '\t' && ch != '\r' && ch != '\n') {
                        throw IllegalArgumentException(
                            "Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had ${builder.f}"
                        )
                    }
                }
            }
            val built = H5.h_2(builder.a, builder.c, builder.d, builder.e, builder.b, builder.f, builder.g, builder.h)
            val module = builder.i
            return H5.p_2(built, module)
        }

        // Accepts an optional sign, then 'P', an optional day part and an optional 'T' time part
        // in hours, minutes and seconds. For example, "-P1DT2.5S" adds 1 day and 2.5 seconds, then
        // negates the sum. The result is a packed duration Long.
        @JvmStatic
        fun parseIsoDuration(value: String): Long {
            val length = value.length
            if (length == 0) {
                throw IllegalArgumentException("The string is empty")
            }
            val firstChar = value[0]
            // start is 1 when a sign is present, so 'P' is expected right after it.
            val start = if (firstChar != '+' && firstChar != '-') 0 else 1
            val isNegative = start > 0 && value.startsWith('-')
            if (length <= start) {
                throw IllegalArgumentException("No components")
            }
            if (value[start] != 'P') {
                throw IllegalArgumentException()
            }
            var index = start + 1
            if (index == length) {
                throw IllegalArgumentException()
            }
            var prevUnit: DurationUnit? = null
            var result = 0L
            var isTimeComponent = false
            // Each pass consumes either a 'T' or one number together with its unit letter.
            while (index < length) {
                // A second 'T', or a 'T' at the very end as in "PT", is rejected.
                if (value[index] == 'T') {
                    if (isTimeComponent || ++index == length) {
                        throw IllegalArgumentException()
                    }
                    isTimeComponent = true
                    continue
                }
                var end = index
                while (end < value.length) {
                    val ch = value[end]
                    if (ch !in '0'..'9' && !"+-.".contains(ch)) {
                        break
                    }
                    end++
                }
                val component = value.substring(index, end)
                if (component.isEmpty()) {
                    throw IllegalArgumentException()
                }
                // The unit letter must directly follow the number. "P1" has no letter left and
                // fails here.
                val unitIndex = component.length + index
                if (unitIndex < 0 || unitIndex >= value.length) {
                    throw IllegalArgumentException("Missing unit for value $component")
                }
                val unitChar = value[unitIndex]
                index = unitIndex + 1
                val unit: DurationUnit
                // Before 'T' only D is allowed. After it, only H, M and S are allowed.
                if (!isTimeComponent) {
                    if (unitChar != 'D') {
                        throw IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: $unitChar")
                    }
                    unit = DurationUnit.DAYS
                } else if (unitChar != 'H') {
                    if (unitChar != 'M') {
                        if (unitChar != 'S') {
                            throw IllegalArgumentException("Invalid duration ISO time unit: $unitChar")
                        }
                        unit = DurationUnit.SECONDS
                    } else {
                        unit = DurationUnit.MINUTES
                    }
                } else {
                    unit = DurationUnit.HOURS
                }
                // DurationUnit compares by size, so each unit must be strictly smaller than the
                // last one. "PT1M1H" and a repeated "PT1H1H" both fail.
                if (prevUnit != null && prevUnit.compareTo(unit) <= 0) {
                    throw IllegalArgumentException("Unexpected order of duration components")
                }
                val dotIndex = component.indexOf('.')
                // Only seconds may carry a fraction, and only when the dot is not the first
                // character. ".5S" takes the other branch and fails in toLong.
                if (unit == DurationUnit.SECONDS && dotIndex > 0) {
                    val whole = component.substring(0, dotIndex)
                    val wholeDuration = Duration.plus(result, longToDuration(parseLongSaturated(whole), unit))
                    val fraction = component.substring(dotIndex)
                    // The fraction keeps its dot, so ".5" parses to 0.5 and is converted to
                    // 500,000,000 ns.
                    val fractionValue = fraction.toDouble()
                    val nanos = TimeUnitConverter.convertToDouble(fractionValue, unit, DurationUnit.NANOSECONDS)
                    if (nanos.isNaN()) {
                        throw IllegalArgumentException("Duration value cannot be NaN.")
                    }
                    if (nanos.isNaN()) {
                        throw IllegalArgumentException("Cannot round NaN value.")
                    }
                    val rounded = Math.round(nanos)
                    val fractionDuration: Long
                    // Rounded nanoseconds inside the nanosecond range are encoded directly.
                    // Otherwise the fraction is recomputed in milliseconds.
                    if (-4611686018426999999L <= rounded && rounded < 4611686018427000000L) {
                        fractionDuration = nanosToDuration(rounded)
                    } else {
                        val millis = TimeUnitConverter.convertToDouble(fractionValue, unit, DurationUnit.MILLISECONDS)
                        if (millis.isNaN()) {
                            throw IllegalArgumentException("Cannot round NaN value.")
                        }
                        fractionDuration = millisToDuration(Math.round(millis))
                    }
                    result = Duration.plus(wholeDuration, fractionDuration)
                } else {
                    // Whole units go through the saturating parse, so very long digit strings
                    // clamp instead of throwing.
                    result = Duration.plus(result, longToDuration(parseLongSaturated(component), unit))
                }
                prevUnit = unit
            }
            // The sign is applied once to the total, so "-PT1H30M" means minus 90 minutes, not
            // minus 60 plus 30.
            return if (isNegative) Duration.negate(result) else result
        }

        // Compares length bytes from both offsets. Length 0 returns true. The caller must keep
        // both windows inside their arrays, or the indexing throws ArrayIndexOutOfBoundsException.
        @JvmStatic
        fun regionMatches(
            thisOffset: Int,
            otherOffset: Int,
            length: Int,
            bytes: ByteArray,
            other: ByteArray
        ): Boolean {
            for (index in 0 until length) {
                if (bytes[index + thisOffset] != other[index + otherOffset]) {
                    return false
                }
            }
            return true
        }

        // A completed task is answered synchronously. Its exception is checked before its
        // cancellation flag, so a failed task always rethrows its own exception.
        @JvmStatic
        fun awaitTask(task: Task<Any?>, continuation: Continuation<Any?>): Any? =
            when {
                task.isComplete -> {
                    val e = task.exception
                    if (e != null) {
                        throw e
                    } else if (task.isCanceled) {
                        throw CancellationException("Task $task was cancelled normally.")
                    } else {
                        task.result
                    }
                }

                else -> {
                    // Suspend until the task reports completion
                    val cont = kotlinx.coroutines.k(1, continuation.intercepted())
                    cont.s()
                    task.addOnCompleteListener(E5.a_2.a, app.ads.CallbackHandler(cont, 1))
                    cont.r()
                }
            }

        // Requires write permission granted to the caller. It then reads the MIME type and flags.
        // A missing type, which also covers a document the provider cannot find, means not
        // editable.
        @JvmStatic
        fun isDocumentEditable(context: Context, uri: Uri): Boolean {
            val permOne = context.checkCallingOrSelfUriPermission(uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            if (permOne != PackageManager.PERMISSION_GRANTED) {
                return false
            }

            val mime = queryStringColumn(context, uri, DocumentsContract.Document.COLUMN_MIME_TYPE)
            val flags = queryLongColumn(context, uri, DocumentsContract.Document.COLUMN_FLAGS, 0).toInt()
            if (TextUtils.isEmpty(mime)) {
                return false
            } else if (flags and DocumentsContract.Document.FLAG_SUPPORTS_DELETE != 0) {
                return true
            } else if (DocumentsContract.Document.MIME_TYPE_DIR == mime &&
                flags and DocumentsContract.Document.FLAG_DIR_SUPPORTS_CREATE != 0
            ) {
                return true
            } else if (!TextUtils.isEmpty(mime) && flags and DocumentsContract.Document.FLAG_SUPPORTS_WRITE != 0) {
                return true
            }
            return false
        }

        @JvmStatic
        fun checkArgument(message: String?, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun checkNonNegative(value: Int) {
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkNotNull(reference: Any?, message: String?) {
            if (reference == null) {
                throw NullPointerException(message)
            }
        }

        // Throws when the window of byteCount bytes starting at offset does not fit in size. For
        // example, size 10, offset 4 and byteCount 7 fail because 6 < 7.
        @JvmStatic
        fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            // ORing the two values leaves the sign bit set if either is negative. Comparing size -
            // offset against byteCount avoids the overflow that offset + byteCount could cause.
            if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
            }
        }

        @JvmStatic
        fun closeQuietly(closeable: Cursor?) {
            // Runtime exceptions are rethrown, checked ones are ignored
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (re: RuntimeException) {
                    throw re
                } catch (ignore: Exception) {
                }
            }
        }

        // Bounds are ±(2^62 − 1), so the one-bit shift in encodeMillis still fits: (2^62 − 1)
        // shifted left plus one equals Long.MAX_VALUE.
        @JvmStatic
        fun clampDuration(millis: Long): Long {
            if (millis < -4611686018427387903L) {
                return -4611686018427387903L
            }
            if (millis > 4611686018427387903L) {
                return 4611686018427387903L
            }
            return millis
        }

        @JvmStatic
        fun buildTokenComponent(
            secretKey: String,
            url: String,
        ): q3.b_2<V3.a_2> {
            val entry = V3.a_2(secretKey, url)
            val builder = q3.b_2.a(V3.a_2::class.java)
            builder.e = 1
            builder.f = com.vungle.ads.internal.ui.a_2(entry, 9)
            return builder.b()
        }

        // The message is formatted only when debug logging is enabled for the prefixed tag. A null
        // msg then fails at msg!!.
        @JvmStatic
        fun logDebug(tag: String, msg: String?, arg: Any?) {
            var tag = tag
            tag = "TRuntime.$tag"
            if (Log.isLoggable(tag, Log.DEBUG)) {
                Log.d(tag, String.format(msg!!, arg))
            }
        }

        // The low bit set to 1 marks milliseconds. For example, 5 ms is encoded as 11.
        @JvmStatic
        fun encodeMillis(millis: Long): Long {
            return (millis shl 1) + 1L
        }

        @JvmStatic
        fun millisToDuration(millis: Long): Long {
            // Inside these bounds, multiplying by 1,000,000 stays within the nanosecond range, so
            // the more precise encoding is used.
            return if (-4611686018426L <= millis && millis < 4611686018427L) nanosToDuration(millis * 1_000_000)
            else encodeMillis(clampDuration(millis))
        }

        // The low bit left at 0 marks nanoseconds. For example, 5 ns is encoded as 10.
        @JvmStatic
        fun nanosToDuration(nanos: Long): Long {
            return nanos shl 1
        }

        // Tags are prefixed the same way as in logDebug.
        @JvmStatic
        fun logError(tag: String, msg: String?, e: Exception?) {
            var tag = tag
            tag = "TRuntime.$tag"
            if (Log.isLoggable(tag, Log.ERROR)) {
                Log.e(tag, msg, e)
            }
        }

        // True only when the provider returns at least one row for the document id. A null cursor,
        // a query error or zero rows give false.
        @JvmStatic
        fun documentExists(context: Context, uri: Uri): Boolean {
            val resolver = context.contentResolver
            var c: Cursor? = null
            try {
                c = resolver.query(uri, arrayOf(DocumentsContract.Document.COLUMN_DOCUMENT_ID), null, null, null)
                return c!!.count > 0
            } catch (e: Exception) {
                Log.w("DocumentFile", "Failed query: $e")
            } finally {
                closeQuietly(c)
            }
            return false
        }

        @JvmStatic
        fun createContextComponent(
            name: String,
            componentClass: com.mbridge.msdk.config.component.log.a_2,
        ): q3.b_2<V3.a_2> {
            val builder = q3.b_2.a(V3.a_2::class.java)
            builder.e = 1
            builder.a(q3.h_2.a(Context::class.java))
            builder.f = D0.i_2(1, name, componentClass)
            return builder.b()
        }

        // Services are tried in ServiceList order, and the first one whose stream, channel or
        // playlist handler factory accepts the link wins.
        @JvmStatic
        @Throws(ExtractionException::class)
        fun findServiceForUrl(url: String): StreamingService {
            for (service in ServiceList.all() as List<StreamingService>) {
                // A redirect wrapper is unwrapped first, so the factories see the target link.
                val normalizedUrl = Utils.followGoogleRedirectIfNeeded(url)
                val firstFactory = service.getStreamLHFactory()
                val secondFactory = service.getChannelLHFactory()
                val thirdFactory = service.getPlaylistLHFactory()
                if (firstFactory != null && firstFactory.acceptUrl(normalizedUrl) ||
                    secondFactory.acceptUrl(normalizedUrl) ||
                    thirdFactory != null && thirdFactory.acceptUrl(normalizedUrl)
                ) {
                    return service
                }
            }
            throw ExtractionException("No service can handle the url = \"$url\"")
        }

        // Reports null at once when no status id can be found. Otherwise it starts an asynchronous
        // POST whose response is handled by AppViewModelProvider with the callback, the link and
        // the id.
        @JvmStatic
        fun fetchTweetVideo(f: ExtractCallback, url: String) {
            var hash: String? = null
            // The status id is the sixth path segment of the link
            if (url.contains("x.com") && url.contains("/status/")) {
                // The query string is cut off first, so the id segment does not include it.
                hash = if (url.contains("?")) {
                    val parts = url.split("\\?".toRegex()).toTypedArray()
                    val statusParts = parts[0].split("/").dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (statusParts.size > 5) {
                        statusParts[5]
                    } else null
                } else {
                    val statusParts = url.split("/").dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (statusParts.size > 5) {
                        statusParts[5]
                    } else null
                }
            }

            if (hash == null) {
                f.onResult(null)
                return
            }

            val clientBuilder: OkHttpClient.Builder = OkHttpClient().newBuilder()
            // A POST requires a body, so an empty one with no media type is sent.
            val content = ByteArray(0).toRequestBody(null)

            val requestBuilder = Request.Builder()
            requestBuilder.url("https://api.x.com/1.1/guest/activate.json")
            requestBuilder.addHeader(
                "Authorization",
                "Bearer YOUR_BEARER_TOKEN"
            )
            requestBuilder.post(content)
            val request = requestBuilder.build()

            // enqueue returns immediately. The callback fires later on OkHttp's worker thread, not
            // on the caller's.
            clientBuilder.build().newCall(request).enqueue(AppViewModelProvider(f, url, hash))
        }
    }

}
