/*
 * Static helpers cover several areas: purchase-state checks, resolving and applying the saved app
 * locale to a Context, reading SQLite index and foreign-key metadata, encoding JVM stack-map
 * verification types, JSON primitive conversion, pulling HTTP links out of view and share intents,
 * classifying video links, and routing undeliverable reactive errors. Several helpers depend on
 * each other: wrapContextLocale relies on resolveLocaleConfig, getSharedUrl uses isHttpUri and
 * extractHttpUrl, and readObjectType reverses encodeObjectType. The companion holds two mutable
 * flags shared across callers: useReflection, which setLayoutTransitions clears for good, and
 * errorConsumer, which deliverError reads. Instances are font and transform strategies: subclasses
 * supply three abstract methods, and the base class provides file-based typeface loading and
 * best-style font matching.
 */
package app.ads

import compat.ViewGroupCompatApi29

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonNull

import drawing.TransformTarget

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.LocaleList
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.EditText

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase

import java.util.Collections
import java.util.Locale
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern

import classfile.ConstantPool
import com.tortatia.mutils.downloads.VideoPlatform
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException
import errors.UndeliverableErrorException
import fontres.FontFamilyEntry
import androidx.core.provider.FontsContractCompat.FontInfo
import language.LanguagePreferences
import androidx.core.os.LocaleListCompat
import androidx.appcompat.app.AppCompatDelegate
import rateus.RateUsFeedbackHandler
import ratingdialog.RatingDialog
import ratingdialog.RatingDialogConfig
import schema.ForeignKeyColumnMapping
import schema.IndexInfo

import app.executors.ExecutorFactory
import app.billing.BillingManager

import fontutil.FontFileUtils

/**
 * Companion members need no instance; the instance side is only the font/transform strategy that
 * subclasses complete.
 */
abstract class AppUtils {

    constructor() {
        ConcurrentHashMap<String, Long>()
    }

    constructor(variant: Int)

    companion object {

        // Returns the same value as isPremium, so getQualityLevel's early return follows the
        // billing state.
        @JvmStatic
        fun isSupported(): Boolean {
            return isPremium();
        }

        // Premium = the state BillingManager restored from owned purchases.
        @JvmStatic
        fun isPremium(): Boolean = BillingManager.instance?.purchaseFlowActive == true

        // On API 29 and above the call is made directly; below that it is attempted once and
        // permanently disabled through useReflection if the method is absent.
        @JvmStatic
        fun setLayoutTransitions(parent: ViewGroup, enable: Boolean) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ViewGroupCompatApi29.setLayoutTransitionsApi29(parent, enable)
            } else {
                // Once a NoSuchMethodError has been seen, every later call below API 29 returns
                // here without trying again.
                if (!useReflection) return
                try {
                    ViewGroupCompatApi29.setLayoutTransitionsApi29(parent, enable)
                } catch (ex: NoSuchMethodError) {
                    useReflection = false
                }
            }
        }

        @JvmStatic
        fun isSpecialState(state: Int): Boolean {
            return state == 3 || state == 4
        }

        // Packs a class index into the object verification tag: the low 16 bits of the index go
        // into bits 8 to 23 and the tag 7 into the low byte, e.g. index 5 gives (5 shl 8) or 7 =
        // 1287, which readObjectType turns back into 5.
        @JvmStatic
        fun encodeObjectType(classIndex: Int): Int =
            ((classIndex and 0xFFFF) shl 8) or 7

        // Builds the rating config first and then hands it to the dialog; the literal numbers are
        // resource ids passed through unchanged.
        @JvmStatic
        fun showRatingDialog(applicationContext: Context) {
            val config = RatingDialogConfig(applicationContext)
            // Values such as 2 and 4.0f are read back from config a few lines below, so they only
            // need changing here.
            config.sessionCount = 2
            config.ratingThreshold = 4.0f
            config.title = applicationContext.getString(2131952207)
            config.titleTextColor = 2131099710
            config.positiveButtonText = applicationContext.getString(2131952210)
            config.negativeButtonText = applicationContext.getString(2131952208)
            config.positiveButtonTextColor = 2131100609
            config.negativeButtonTextColor = 2131100579
            config.ratingBarColor = 2131100609
            config.ratingListener = com.mbridge.msdk.config.component.log.a_2(13)
            config.feedbackHandler = RateUsFeedbackHandler(applicationContext)

            // The dialog is fed the host context and config after construction, and show() comes
            // last so that every field is set before it runs.
            val dialog = RatingDialog(applicationContext, 0)
            dialog.prefsName = "RatingDialog"
            dialog.enabled = true
            dialog.hostContext = applicationContext
            dialog.config = config
            // The dialog gets sessionCount and ratingThreshold both inside config and directly,
            // copied from config so the two stay equal.
            dialog.sessionCount = config.sessionCount
            dialog.ratingThreshold = config.ratingThreshold
            dialog.show()
        }

        // Rethrows only VM errors, ThreadDeath and linkage errors; any other throwable makes the
        // method return normally, so the caller can go on to handle it.
        @JvmStatic
        fun rethrowFatal(t: Throwable) {
            when (t) {
                is VirtualMachineError -> throw t
                is ThreadDeath -> throw t
                is LinkageError -> throw t
            }
        }

        // Range checks run in order, so with min greater than max the result is min (value 3, min
        // 5, max 1 gives 5); NaN fails both comparisons and is returned as is.
        @JvmStatic
        fun clampFloat(value: Float, min: Float, max: Float): Float {
            return if (value < min) min else if (value > max) max else value
        }

        @JvmStatic
        fun readIndexInfo(connection: FrameworkSQLiteDatabase, indexName: String, isUnique: Boolean): IndexInfo? {
            val query = "PRAGMA index_xinfo(`$indexName`)"
            // use closes the cursor on every exit, including the early return of null inside the
            // lambda, because use is inline and closes in a finally block.
            return connection.query(query).use { cursor ->
                val seqnoIndex = cursor.getColumnIndex("seqno")
                val cidIndex = cursor.getColumnIndex("cid")
                val nameIndex = cursor.getColumnIndex("name")
                val descIndex = cursor.getColumnIndex("desc")
                if (seqnoIndex == -1 || cidIndex == -1 || nameIndex == -1 || descIndex == -1) {
                    return null
                }
                // TreeMaps keyed by seqno keep columns and orders in index position order,
                // whatever order the rows arrive in, and keep the two lists aligned.
                val columnsMap = TreeMap<Int, String>()
                val ordersMap = TreeMap<Int, String>()
                while (cursor.moveToNext()) {
                    if (cursor.getInt(cidIndex) < 0) {
                        continue // Skip entries without a table column (negative cid).
                    }
                    val seqno = cursor.getInt(seqnoIndex)
                    val columnName = cursor.getString(nameIndex)
                    // A desc value above zero means descending, so a row with desc 1 yields "DESC"
                    // and one with 0 yields "ASC".
                    val order = if (cursor.getInt(descIndex) > 0) "DESC" else "ASC"
                    columnsMap[seqno] = columnName
                    ordersMap[seqno] = order
                }
                val columns = columnsMap.values.toList()
                IndexInfo(indexName, columns, ordersMap.values.toList(), isUnique)
            }
        }

        @JvmStatic
        fun readForeignKeyFieldMappings(cursor: Cursor): List<ForeignKeyColumnMapping> {
            val idColumnIndex = cursor.getColumnIndex("id")
            val seqColumnIndex = cursor.getColumnIndex("seq")
            val fromColumnIndex = cursor.getColumnIndex("from")
            val toColumnIndex = cursor.getColumnIndex("to")
            // Reading starts at the cursor's current position, so a cursor already moved past rows
            // loses them; the 10 is only an initial capacity. The final sorted() relies on
            // ForeignKeyColumnMapping being Comparable.
            return buildList(10) {
                while (cursor.moveToNext()) {
                    val id = cursor.getInt(idColumnIndex)
                    val seq = cursor.getInt(seqColumnIndex)
                    val from = cursor.getString(fromColumnIndex)
                    val to = cursor.getString(toColumnIndex)
                    add(ForeignKeyColumnMapping(id, seq, from, to))
                }
            }.sorted()
        }

        // Returns a new configuration context only when resolveLocaleConfig reports a change;
        // otherwise the same Context is returned.
        @JvmStatic
        fun wrapContextLocale(context: Context): Context {
            val config = context.resources.configuration
            val (configNew, isNewConfiguration) = resolveLocaleConfig(context, config)
            return if (isNewConfiguration) {
                context.createConfigurationContext(configNew)
            } else {
                context // No locale changes needed
            }
        }

        // Decides the target locale, compares it with the configuration's first locale and returns
        // either the untouched configuration with false or a copy carrying the target locale with
        // true.
        @JvmStatic
        fun resolveLocaleConfig(
            context: Context,
            config: Configuration // current configuration
        ) : Pair<Configuration,Boolean> {
            // The default locale is computed on every call, even when a saved locale exists and it
            // goes unused.
            val appLocale = LanguagePreferences.getDefaultLocale(context)
            var localeToSet = LanguagePreferences.getSavedLocale(context) // exists? use it, otherwise locale will be set as appLocale
            // On first run nothing is saved, so the default becomes the JVM default and is written
            // under key_language in its toString form (for example en_US), making later calls take
            // the saved branch.
            if (localeToSet == null) {
                localeToSet = appLocale
                Locale.setDefault(localeToSet)
                context.getSharedPreferences("pref_language",Context.MODE_PRIVATE).edit()
                    .putString("key_language", localeToSet.toString()).apply()
            }
            // An empty locale list makes get(0) return null, so the JVM default stands in for the
            // current locale.
            val locale = config.getLocales().get(0) ?: Locale.getDefault()
            // Comparison is by toString, ignoring case, so en_US and en_us count as equal, while
            // en and en_US differ and trigger a new configuration.
            val changed = (!locale.toString().equals(localeToSet.toString(), ignoreCase = true))
            if (!changed) {
                return Pair(config, false)
            }
            // Apply new locale for configuration
            val locales = LocaleList(localeToSet)
            // Also changes the process-wide default LocaleList, a side effect beyond the returned
            // configuration.
            LocaleList.setDefault(locales)
            // Copies the configuration so the caller's instance is never mutated.
            val configNew = Configuration(config)
            configNew.setLocale(localeToSet)
            configNew.setLocales(locales)
            return Pair(configNew, true)
        }

        // Returns a verification tag rather than a byte count: primitive descriptors map to the
        // same tags verificationTypeName decodes, and any longer descriptor is treated as a class
        // and encoded as an object tag.
        @JvmStatic
        fun getTypeSize(s: String, constantPool: ConstantPool): Int {
            // Single-character descriptors are primitives: float gives 2, int-like types (short,
            // boolean, int, byte, char) give 1, long gives 4 and double gives 3; any other single
            // character throws.
            return if (s.length == 1) {
                when (s[0]) {
                    'F' -> 2
                    'S', 'Z', 'I', 'B', 'C' -> 1
                    'J' -> 4
                    'D' -> 3
                    else -> throw IllegalArgumentException("bad type")
                }
            } else {
                // For a class descriptor the index comes from constantPool.classIndex and is
                // packed as in encodeObjectType.
                encodeObjectType(constantPool.classIndex(s))
            }
        }


        // The Nothing return type lets callers use this in the else branch of a when or an elvis
        // expression without writing a dummy value.
        @JvmStatic
        fun throwUnexpectedElement(element: JsonElement, expectedType: String): Nothing {
            throw IllegalArgumentException("Element ${element::class} is not a $expectedType")
        }

        // JsonNull is itself a JsonPrimitive, so a null input still fits the declared return type;
        // the number variant below follows the same rule.
        @JvmStatic
        fun toJsonString(value: String?): JsonPrimitive = if (value == null) JsonNull else JsonPrimitive(value)
        @JvmStatic
        fun toJsonNumber(value: Number?): JsonPrimitive = if (value == null) JsonNull else JsonPrimitive(value)


        // A null scheme (a relative or opaque reference) makes both checks false; http and https
        // match in any letter case.
        @JvmStatic
        fun isHttpUri(uri: Uri): Boolean {
            val scheme = uri.scheme
            return scheme?.equals("http", ignoreCase = true) == true ||
                    scheme?.equals("https", ignoreCase = true) == true
        }


        // Maps a quality label to a level from 1 to 3 by its leading number; 4 is reserved for the
        // premium state.
        @JvmStatic
        fun getQualityLevel(qualityName: String): Int {
            // While isSupported is true, every label returns 4 before any parsing happens.
            if (isSupported()) return 4


            // Try to extract the numeric part from quality string
            val qualityValue = when {
                // The kbps test must come before the p test, because "kbps" itself contains a p
                // and would otherwise be read with video thresholds.
                qualityName.contains("kbps") -> {
                    // Audio formats
                    val matcher = Pattern.compile("^(\\d+)").matcher(qualityName.trim())
                    val value = if (matcher.find()) matcher.group(1).toInt() else -1
                    when {
                        value in 128..Int.MAX_VALUE -> 3 // HIGH quality (128+ kbps)
                        value >= 48 -> 2  // MEDIUM quality (48-127 kbps)
                        else -> 1         // LOW quality (below 48 kbps)
                    }
                }

                // Any label containing a p reaches here, so "1080p" gives 3, "720p" gives 2 and
                // "360p" gives 1; a label with no leading digits also ends at level 1.
                qualityName.contains("p") -> {
                    // Video formats
                    val matcher = Pattern.compile("^(\\d+)").matcher(qualityName.trim())
                    val value = if (matcher.find()) matcher.group(1).toInt() else -1
                    when {
                        value > 720 -> 3  // HIGH quality (above 720p)
                        value >= 480 -> 2 // MEDIUM quality (480-720p)
                        else -> 1         // LOW quality (<480p)
                    }
                }

                else -> 1 // Default to LOW quality
            }

            return qualityValue
        }

        /**
         * Returns the app's current language code in lower case.
         */
        @JvmStatic
        fun getAppLanguage(): String {
            // The per-app locale set through AppCompat takes priority; the system list is
            // consulted only when none is set.
            val currentAppLocales = AppCompatDelegate.getApplicationLocales()
            val locale: Locale
            if (!currentAppLocales.isEmpty()) {
                locale = currentAppLocales.get(0)
            }else{
                // Falls back to the JVM default only if the system list is empty too.
                val systemLocales = LocaleList.getDefault()
                val compatLocales = LocaleListCompat.wrap(systemLocales)
                locale = if (compatLocales.isEmpty()) {
                    Locale.getDefault()
                } else {
                    compatLocales.get(0)
                }
            }
            // Locale.US keeps the lowercasing independent of the user's own locale, whose case
            // rules can differ.
            return locale.language.lowercase(Locale.US)
        }

        // Returns the first HTTP or HTTPS link found in a view or share intent, or null; a view
        // intent whose data is not HTTP yields null rather than going on to the share checks.
        @JvmStatic
        fun getSharedUrl(intent: Intent?): String? {
            if (intent == null) return null

            // 1) Handle VIEW intents (e.g., opened from browser/deep-link)
            if (Intent.ACTION_VIEW == intent.action) {
                // Only http and https data is accepted; other schemes such as content or file fall
                // through.
                val data = intent.data
                if (data != null && isHttpUri(data)) {
                    return data.toString()
                }
            }

            // 2) Handle SEND intents
            if (Intent.ACTION_SEND == intent.action) {
                // A missing MIME type becomes an empty string, so the uri-list branch below is
                // skipped.
                val type = intent.type ?: ""

                // Often the URL is in EXTRA_TEXT
                val text = intent.getStringExtra(Intent.EXTRA_TEXT)
                // The text extra is scanned first, and its first HTTP match wins over any stream
                // or clip data.
                val urlFromText = extractHttpUrl(text)
                if (urlFromText != null) return urlFromText

                // Sometimes it's a uri-list in EXTRA_STREAM
                if ("text/uri-list" == type) {
                    // The stream is checked before clip data and must itself be HTTP or HTTPS to
                    // be returned.
                    @Suppress("DEPRECATION") val stream = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
                    if (stream != null && isHttpUri(stream)) {
                        return stream.toString()
                    }
                    // Each clip item is tried in order, first its text and then its URI, and the
                    // first HTTP link found is returned.
                    if (intent.clipData != null) {
                        for (i in 0 until intent.clipData!!.itemCount) {
                            val clipText = intent.clipData!!.getItemAt(i).text
                            val url = extractHttpUrl(clipText?.toString())
                            if (url != null) return url
                            val clipUri = intent.clipData!!.getItemAt(i).uri
                            if (clipUri != null && isHttpUri(clipUri)) return clipUri.toString()
                        }
                    }
                }
            }

            return null
        }



        // TYPE_NULL is 0, so any other input type counts as having one.
        @JvmStatic
        fun hasInputType(text: EditText): Boolean {
            return text.inputType != InputType.TYPE_NULL
        }

        // The list is immutable with exactly one element, and a null element is allowed.
        @JvmStatic
        fun wrapInList(element: Any?): List<Any?> {
            return java.util.Collections.singletonList(element)
        }

        // A null message is allowed and gives an exception without a message.
        @JvmStatic
        fun checkNotNull(value: Any?, message: String?) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        // Same ordering as clampFloat: with min greater than max the result is min.
        @JvmStatic
        fun clampInt(value: Int, min: Int, max: Int): Int = when {
            value < min -> min
            value > max -> max
            else -> value
        }

        // Only the low byte selects the kind; the upper bits matter only for the object tag 7,
        // whose class index readObjectType reads from them.
        @JvmStatic
        fun verificationTypeName(type: Int, pool: ConstantPool): String = when (type and 0xFF) {
            0 -> "top"
            1 -> "int"
            2 -> "float"
            3 -> "double"
            4 -> "long"
            5 -> "null"
            6 -> "uninitialized_this"
            // Tag 8 ignores the upper bits and always yields the plain name.
            7 -> readObjectType(type, pool)
            8 -> "uninitialized"
            else -> throw IllegalArgumentException("bad type")
        }

        // Inverse of encodeObjectType: checks that the low byte is the object tag, then looks up
        // the constant-pool entry found in the remaining bits.
        @JvmStatic
        fun readObjectType(type: Int, constantPool: ConstantPool): String {
            if ((type and 0xFF) != 7) throw IllegalArgumentException("expecting object type")

            // ushr keeps the shift from copying the sign bit, so 1287 gives class index 5.
            val classIndex = type ushr 8
            // Throws ClassCastException if the entry at that index is not a String.
            return constantPool.entryAt(classIndex) as String
        }

        // Accepts only single-bit flags from 1 to 256 and returns the bit position, e.g. 16 gives
        // 4; zero, combined bits such as 3, and higher bits all throw with the flag value placed
        // in the message.
        @JvmStatic
        fun flagToIndex(flag: Int): Int = when (flag) {
            1 -> 0
            1 shl 1 -> 1
            1 shl 2 -> 2
            1 shl 3 -> 3
            1 shl 4 -> 4
            1 shl 5 -> 5
            1 shl 6 -> 6
            1 shl 7 -> 7
            1 shl 8 -> 8
            else -> throw IllegalArgumentException(
                com.mbridge.msdk.advanced.manager.SdkHelpers.concatIntString(flag, "type needs to be >= FIRST and <= LAST, type=")
            )
        }

        // Returns a non-empty title of at most 100 characters; null or blank input becomes a fixed
        // fallback title.
        @JvmStatic
        fun sanitizeTitle(raw: String?): String {
            // Trimming removes every character up to and including the space, so control
            // characters at either end go too.
            val t = raw?.trim { it <= ' ' }.orEmpty().let { if (it == "") "Instagram video" else it }
            // cap the title length
            val maxLen = 100
            // A 150-character title keeps its first 100 characters; the cut counts UTF-16 units.
            return if (t.length > maxLen) t.substring(0, maxLen) else t
        }

        // Classifies a link by substring checks in a fixed order, so an earlier match wins;
        // anything null, empty, or rejected by URLUtil or WEB_URL is OTHER.
        @JvmStatic
        fun detectPlatform(source: String?): VideoPlatform {
            val detectedPlatform = if (source == null) {
                VideoPlatform.OTHER
            } else if (TextUtils.isEmpty(source)) {
                VideoPlatform.OTHER
            } else if (!URLUtil.isValidUrl(source)) {
                VideoPlatform.OTHER
            } else {
                if (Patterns.WEB_URL.matcher(source).matches()) {
                    // Any link containing the first domain or one of the two short domains is
                    // classified here, even if it also contains the second domain.
                    if (source.contains("facebook.com") && !source.contains("instagram.com") || source.contains(
                            "facebook.com"
                        ) || source.contains("fb.watch") || source.contains("fb.gg")
                    ) {
                        VideoPlatform.FACEBOOK
                    } else if (!source.contains("instagram.com") && (!source.contains("facebook.com") || !source.contains(
                            "instagram.com"
                        ))
                    ) {
                        // Reached only when neither of the first two domains occurs; otherwise the
                        // outer else yields INSTA.
                        if (source.contains("x.com")) {
                            VideoPlatform.TWITTER
                        } else {
                            // This branch returns straight from the method instead of passing
                            // through detectedPlatform.
                            if (source.contains("tiktok.com") || source.contains("douyin.com")) {
                                return VideoPlatform.TIKTOK
                            }
                            // A bare site root, ending in youtube.com or youtube.com/, is not
                            // treated as a video link and falls through to the later checks,
                            // usually ending as OTHER; a link containing youtu.be gives YOUTUBE.
                            if ((source.contains("youtube.com") || source.contains("youtu.be")) && !source.endsWith(
                                    "youtube.com"
                                ) && !source.endsWith("youtube.com/")
                            ) {
                                VideoPlatform.YOUTUBE
                            } else if (source.contains("vimeo.com") || source.contains("vimeopro.com")) {
                                VideoPlatform.VIMEO
                            } else if (!source.contains("dailymotion.com") && !source.contains("dai.ly")) {
                                // Reached only when neither dailymotion domain occurs; if one
                                // does, the else branch gives DAILYMOTION.
                                if (source.contains("pinterest.com/pin") || source.contains("pin.it/")) {
                                    VideoPlatform.PINTEREST
                                } else {
                                    VideoPlatform.OTHER
                                }
                            } else {
                                VideoPlatform.DAILYMOTION
                            }
                        }
                    } else {
                        VideoPlatform.INSTA
                    }
                } else {
                    VideoPlatform.OTHER
                }
            }
            return detectedPlatform
        }

        // Returns the first WEB_URL match in the text whose parsed scheme is http or https, or
        // null; null, empty and whitespace-only text give null without scanning.
        @JvmStatic
        fun extractHttpUrl(text: String?): String? {
            if (text == null || text.trim { it <= ' ' }.isEmpty()) return null
            val m = Patterns.WEB_URL.matcher(text)
            // WEB_URL also matches bare host names without a scheme; those parse with a null
            // scheme, are skipped, and the loop moves on to the next match.
            while (m.find()) {
                val url = m.group()
                val candidate = Uri.parse(url)
                val scheme = candidate.scheme
                if ("http".equals(scheme, ignoreCase = true) || "https".equals(scheme, ignoreCase = true)) {
                    return url
                }
            }
            return null
        }

        // Writes "SimpleName : message" under the tag adsdk, and only while debug logging is
        // enabled in AdLogConfig.
        @JvmStatic
        fun logDebug(clazz: Class<*>, message: String) {
            if (AdLogConfig.debugEnabled) Log.d("adsdk", "${clazz.simpleName}"+" : "+message)
        }

        // Walks the cause chain and returns true when the throwable or any cause is an instance of
        // one of the classes, subclasses included; a null throwable or an empty class list gives
        // false.
        @JvmStatic
        fun hasCause(throwable: Throwable?, vararg toFind: Class<*>): Boolean {
            val item: Throwable = throwable ?: return false
            toFind.forEach {
                if (it.isAssignableFrom(item.javaClass)) return true
            }
            // A throwable that is its own cause ends the walk instead of repeating it.
            return hasCause(if (item === item.cause) null else item.cause, *toFind)
        }

        // Matches true and false in any case; anything else, including "1" or the content of
        // JsonNull, gives null.
        @JvmStatic
        fun toBooleanOrNull(text: JsonPrimitive): Boolean? {
            val content = text.content
            return when {
                content.equals("true", ignoreCase = true) -> true
                content.equals("false", ignoreCase = true) -> false
                else -> null
            }
        }

        // Cleared once the call turns out to be missing below API 29
        @JvmField
        var useReflection: Boolean = true

        // Passes an error that has no subscriber left to errorConsumer, and falls back to the
        // current thread's uncaught exception handler if none is set or the consumer itself
        // throws.
        @JvmStatic
        fun deliverError(e: Throwable?) {
            // The volatile field is read once, so a concurrent change cannot make the null check
            // and the call see different values.
            val errorHandler = errorConsumer
            val ex = if (e == null) {
                NullPointerException(
                    "onError called with a null Throwable. " +
                            "Null values are generally not allowed in 3.x operators and sources."
                )
            } else {
                // These types are passed through unchanged; any other throwable is wrapped so the
                // handler can tell it was undeliverable, with the original kept as the cause.
                if (e is OnErrorNotImplementedException || e is IllegalStateException || e is NullPointerException ||
                    e is IllegalArgumentException || e is CompositeException
                ) {
                    e
                } else {
                    UndeliverableErrorException(
                        "The exception could not be delivered to the consumer because " +
                                "it has already canceled/disposed the flow or the exception has nowhere to go to begin with. " +
                                "Further reading: https://github.com/ReactiveX/RxJava/wiki/What's-different-in-2.0#error-handling" +
                                " | $e", e
                    )
                }
            }

            if (errorHandler != null) {
                try {
                    errorHandler.accept(ex)
                    return
                } catch (t: Throwable) {
                    // When the consumer throws, its own exception goes to the uncaught handler
                    // first, and the original error is then reported by the code below as well.
                    t.printStackTrace()
                    val currentThread = Thread.currentThread()
                    currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, t)
                }
            }
            // Reached only when no consumer is set or the consumer failed, since success returns
            // early.
            ex.printStackTrace()

            // Hand the error to the thread's uncaught exception handler
            val currentThread = Thread.currentThread()
            currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, ex)
        }


        // Volatile so that a consumer set on one thread is seen by deliverError running on
        // another.
        @Volatile
        @JvmField
        var errorConsumer: ExecutorFactory? = null

    }

    /**
     * Subclasses provide font creation and the transform step; the base class adds no behaviour to
     * these three.
     */
    abstract fun createFromFont(context: Context, font: FontFamilyEntry, resources: Resources, resId: Int): Typeface?

    abstract fun createFromFonts(context: Context,
        fonts: Array<FontInfo>, memoryBuffer: Int): Typeface?

    abstract fun applyTransform(matrix: TransformTarget, scale: Float, percent: Float)

    /**
     * Loads a typeface by copying the raw resource into a temporary file and reading it back; the
     * str and fontStyle arguments are not read.
     */
    open fun createTypefaceFromResource(context: Context, resources: Resources, resId: Int,
                                           str: String?, fontStyle: Int): Typeface? {
        // Null is returned straight away if no temporary file can be obtained, and then there is
        // nothing to delete.
        val file = FontFileUtils.getTempFile(context) ?: return null

        // A failed copy or a RuntimeException from createFromFile both give null instead of
        // propagating.
        try {
            return if (!FontFileUtils.copyToFile(file, resources, resId)) {
                null
            } else Typeface.createFromFile(file.path)
        } catch (e: RuntimeException) {
            return null
        } finally {
            // The finally block deletes the temporary file on success, failure and exception
            // alike.
            file.delete()
        }
    }

    // Picks the font closest to the requested weight (bold flag) and italic flag
    open fun findBestFont(fonts: Array<FontInfo>, style: Int): FontInfo? {
        // Bit 1 of the style selects weight 700 over 400 and bit 2 requests italic, matching
        // Typeface.BOLD and Typeface.ITALIC.
        val targetWeight = if ((style and 1) == 0) 400 else 700
        val isTargetItalic = (style and 2) != 0
        var best: FontInfo? = null
        var bestScore = Int.MAX_VALUE
        // The score is twice the weight distance plus 1 for an italic mismatch; for style 3 (700,
        // italic), a 600 italic font scores 200 and a 700 upright font scores 1, so the upright
        // one wins.
        for (font in fonts) {
            val score = Math.abs(font.weight - targetWeight) * 2 + (if (font.italic == isTargetItalic) 0 else 1)
            // The strict comparison keeps the earlier font when scores tie, and an empty array
            // returns null.
            if (best == null || bestScore > score) {
                best = font
                bestScore = score
            }
        }
        return best
    }

}
