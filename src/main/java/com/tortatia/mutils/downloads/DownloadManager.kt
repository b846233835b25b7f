/*
 * Acts as the networking, caching, callback and bookkeeping object for a larger download app, with
 * the role picked by the constructor used. As an HTTP downloader it builds OkHttp calls from
 * extractor requests, adds a fixed User-Agent and merged cookies, and turns HTTP 429 into a
 * ReCaptchaException. As an OkHttp callback it parses a Pinterest pin JSON reply into a
 * DownloadItem and passes it to a callback. Other roles keep a grouped LRU map of pool keys, a
 * position mask with tracked slots, a cross-process file lock, and wrappers that pass action-mode,
 * data-fetcher, Rx and Crashlytics calls on to the objects held in `first` and `second`. Every
 * method casts those two fields to the types its role expects, so each method only works on an
 * instance built by the matching constructor.
 */
package com.tortatia.mutils.downloads

import actionmode.ActionMode
import actionmode.ActionModeCallback
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.util.Log
import android.view.MenuItem
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.J0_2
import androidx.work.impl.WorkDatabase_Impl
import restore.AppCompatDelegateState
import appcompat.FadeOutListener
import appcompat.SupportActionModeCallback
import com.bumptech.glide.load.data.DataFetcher
import com.galmeVia.videodownloadermastersaver.newui.DownloadDetailActivity
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.sessions.D_2
import com.google.firebase.sessions.G_2
import com.tortatia.mutils.downloads.pinterest.PiBlocks
import com.tortatia.mutils.downloads.pinterest.PiPages
import com.tortatia.mutils.downloads.pinterest.PiPin
import com.tortatia.mutils.downloads.pinterest.PiVideo
import com.tortatia.mutils.downloads.pinterest.PiVideos
import crash.StackTraceTrimmer
import decode.DecodeCallbacks
import decode.LockedArray
import io.reactivex.rxjava3.disposables.Disposable
import engine.SourceGenerator
import org.schabi.newpipe.extractor.exceptions.ReCaptchaException
import okhttp3.OkHttpClient
import okhttp3.Call
import okhttp3.Callback
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Request.Builder as HttpRequestBuilder
import okhttp3.Response as HttpResponse
import javax.inject.Provider
import app.media.extract.InstaPost
import app.media.extract.VideoVersion
import model.DownloadItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.v_2
import kotlinx.serialization.internal.Z_2
import kotlinx.serialization.internal.a0_2
import kotlinx.serialization.internal.q_2
import org.schabi.newpipe.extractor.downloader.Response
import loaders.LoadData
import org.schabi.newpipe.extractor.localization.Localization
import androidx.appcompat.view.menu.MenuBuilder
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import pool.LinkedEntry
import pool.PoolKey
import io.reactivex.rxjava3.core.SingleObserver
import reports.CrashController
import reports.ReportJob
import org.schabi.newpipe.extractor.downloader.Request
import org.schabi.newpipe.extractor.downloader.Downloader
import org.schabi.newpipe.extractor.NewPipe
import streams.ExceptionCatchingStream
import app.ads.AppUtils
import transport.Clock
import transport.ContextFactory
import app.scoped.LazyProvider
import trimming.FallbackTrimmer
import workdb.InsertionAdapter

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.stream.Collectors
import java.util.stream.Stream
import kotlin.reflect.KClass

// One object with several roles; `kind` tells which role, and `first`/`second` hold that role's state.
class DownloadManager : Downloader, Callback, DecodeCallbacks, StackTraceTrimmer, Flow<Any?>, ActionModeCallback,
    SingleObserver<Any>, a0_2, Provider<Any?>, DataFetcher.DataCallback<Any?>, SuccessContinuation<Any?, Void?> {

    /**
     * Set once by a constructor and never changed; only toString reads it, choosing the
     * grouped-map format for kind 19.
     */
    @JvmField
    val kind: Int

    /**
     * Role state; methods cast it to the type their role needs, so a call on an instance built for
     * another role fails at that cast.
     */
    @JvmField
    var first: Any? = null

    /**
     * Second slot of role state, cast the same way as `first`; clearPositions sets it to null.
     */
    @JvmField
    var second: Any? = null

    /**
     * Only kinds 19 and 21 get state here: 19 gets the sentinel head entry and key-to-entry map
     * that put, get, removeLast and toString rely on. Any other kind leaves both fields null,
     * which ensureCapacity treats as no mask yet.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            19 -> {
                first = LinkedEntry(null)
                second = HashMap<Any?, Any?>()
            }
            21 -> {
                first = AtomicInteger()
                second = AtomicInteger()
            }
            else -> {}
        }
    }

    /**
     * Stores both values as given; acquire uses this with kind 5, the file channel and its lock,
     * the order releaseAndClose casts them in.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    constructor(builder: OkHttpClient.Builder) {
        this.kind = 16
        // The read timeout is set before the client is built, so it applies to
        // every call. The map in `first` holds the cookie strings that executeRequest reads by
        // key.
        builder.readTimeout(30L, TimeUnit.SECONDS)
        // The built client is kept in `second` and reused by executeRequest for every call.
        second = builder.build()
        first = HashMap<Any?, Any?>()
    }

    /**
     * Kind 6: getDependentWorkIds queries the database kept in `first`.
     */
    constructor(database: WorkDatabase_Impl) {
        this.kind = 6
        first = database
        second = InsertionAdapter(database, 0)
    }

    /**
     * Arguments arrive in the order second, flag, first, kind, unlike the three-argument
     * constructor; flag is not kept.
     */
    constructor(second: Any?, flag: Boolean, first: Any?, kind: Int) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    /**
     * The list is wrapped unmodifiable, so it can't be changed through this field.
     */
    constructor(text: String, list: List<*>) {
        this.kind = 17
        second = text
        first = Collections.unmodifiableList(list)
    }

    /**
     * Kind 14: g runs the function in `first` on a cache miss and keeps results in the store held
     * in `second`.
     */
    constructor(compute: (KClass<*>, ArrayList<*>) -> Any?) {
        this.kind = 14
        first = compute
        second = q_2()
    }

    /**
     * Kind 20: then() reads the job from `second` and runs report sending on the executor in
     * `first`.
     */
    constructor(job: ReportJob, executor: ExecutorService, tag: String) {
        this.kind = 20
        second = job
        first = executor
    }

    /**
     * Kind 2: trimStackTrace tries the strategies in `first` and falls back to the trimmer in
     * `second`.
     */
    constructor(strategies: Array<StackTraceTrimmer>) {
        this.kind = 2
        first = strategies
        second = FallbackTrimmer(5)
    }

    @Throws(IOException::class, ReCaptchaException::class)
    fun postJson(url: String, headers: Map<String, List<String>>?, jsonBody: ByteArray?, localization: Localization?): Response {
        // Caller headers are copied first, so the forced Content-Type below replaces any
        // Content-Type the caller sent, e.g. text/plain becomes application/json.
        val combinedHeaders = HashMap<String, Any?>()
        if (headers != null) {
            combinedHeaders.putAll(headers)
        }

        // Force "Content-Type: application/json"
        combinedHeaders["Content-Type"] = Collections.singletonList("application/json")

        val request = Request.Builder()
        request.httpMethod = "POST"
        request.url = url
        request.dataToSend = jsonBody
        val requestHeaders = request.headers as LinkedHashMap<Any?, Any?>
        // Clearing before putAll leaves exactly the caller's headers plus Content-Type on the
        // request.
        requestHeaders.clear()                        // clear default headers
        requestHeaders.putAll(combinedHeaders)        // add Content-Type + others
        request.localization = localization

        return executeRequest(Request(request))
    }

    /**
     * Appends a value to the group for `key`; values come back last-in first-out through get and
     * removeLast, which both remove the list's final element.
     */
    fun put(key: PoolKey, value: Any?) {
        val entries = second as HashMap<Any?, Any?>
        var entry = entries[key] as LinkedEntry?
        if (entry == null) {
            // A new group is linked just before the head, at the least recently used end that
            // removeLast walks from first.
            entry = LinkedEntry(key)
            entry.prev = entry
            val head = first as LinkedEntry
            // head.prev is read before it is overwritten two lines below; swapping these steps
            // would link the entry to itself instead of the old tail.
            entry.prev = head.prev
            entry.next = head
            head.prev = entry
            // Points the old tail forward to the new entry, closing the ring: old tail, new entry,
            // head.
            entry.prev.next = entry
            entries[key] = entry
        } else {
            // An existing group is reused, so the key passed in is not stored and has offer()
            // called on it.
            key.offer()
        }
        if (entry.values == null) {
            entry.values = ArrayList()
        }
        entry.values.add(value)
    }

    /**
     * Kind 5 only; the lock is released before its channel closes, and an IOException from either
     * is logged and swallowed so callers go on.
     */
    fun releaseAndClose() {
        try {
            (second as FileLock).release()
            (first as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    // Walks from the least recently used entry and drops entries that have no values left.
    fun removeLast(): Any? {
        // Example: tail group B has no values and the group before it, A, holds [x, y]; B is
        // unlinked and dropped from the map, then y is returned.
        val head = first as LinkedEntry
        var last = head.prev
        while (true) {
            var removed: Any? = null
            // Reaching the head means every group was empty or dropped, so null is returned.
            if (last == head) {
                return null
            }
            val values = last.values
            val size = values?.size ?: 0
            if (size > 0) {
                removed = last.values.removeAt(size - 1)
            }
            if (removed != null) {
                return removed
            }
            // Unlinking an empty group leaves its own prev pointer intact, which the step at the
            // end of the loop follows to keep walking.
            val previous = last.prev
            previous.next = last.next
            last.next.prev = previous
            val entries = second as HashMap<Any?, Any?>
            val key = last.key
            entries.remove(key)
            key.offer()
            last = last.prev
        }
    }

    override fun onCreateActionMode(mode: ActionMode, menu: MenuBuilder): Boolean {
        // Insets are requested on the sub-decor before the wrapped callback builds the menu.
        val group = (second as AppCompatDelegateState).subDecor
        ViewCompat.requestApplyInsets(group)
        return (first as ActionModeCallback).onCreateActionMode(mode, menu)
    }

    @Throws(IOException::class)
    override fun onBitmapReady(bitmap: Bitmap?, pool: BitmapPool) {
        val exception = (second as ExceptionCatchingStream).exception
        if (exception != null) {
            if (bitmap != null) {
                pool.put(bitmap)
            }
            throw exception
        }
    }

    /**
     * Reports only when the generator is still loading this exact LoadData (identity check), so a
     * late failure from a replaced load is ignored.
     */
    override fun onLoadFailed(e: Exception) {
        val generator = second as SourceGenerator
        val loadData = first as LoadData
        val current = generator.loadingData
        if (current != null && current === loadData) {
            val fetcher = loadData.fetcher
            generator.callback.onDataFetcherFailed(generator.originalKey, e, fetcher, fetcher.dataSource)
        }
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        (first as v_2).collect(D_2(collector, second as G_2))
    }

    /**
     * The wrapped callback runs first, then a pending popup show is cancelled, the action-mode
     * view fades out, the app callback is told the mode finished, and the mode is cleared before
     * insets and back handling are refreshed.
     */
    override fun onDestroyActionMode(mode: ActionMode) {
        (first as ActionModeCallback).onDestroyActionMode(mode)
        val appCompatDelegate = second as AppCompatDelegateState
        if (appCompatDelegate.actionModePopup != null) {
            appCompatDelegate.window.decorView.removeCallbacks(appCompatDelegate.showActionModePopup)
        }
        if (appCompatDelegate.actionModeView != null) {
            // A running fade is cancelled before the new one starts, so two animators never drive
            // the same view's alpha.
            val fadeAnim = appCompatDelegate.fadeAnim
            if (fadeAnim != null) {
                fadeAnim.cancel()
            }
            val animator = ViewCompat.animate(appCompatDelegate.actionModeView)
            animator.alpha(0.0f)
            appCompatDelegate.fadeAnim = animator
            animator.setListener(FadeOutListener(this, 2))
        }
        (appCompatDelegate.appCompatCallback as SupportActionModeCallback).onSupportActionModeFinished(appCompatDelegate.actionMode)
        appCompatDelegate.actionMode = null

        ViewCompat.requestApplyInsets(appCompatDelegate.subDecor)
        appCompatDelegate.updateBackCallbackState()
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        return (first as ActionModeCallback).onActionItemClicked(mode, item)
    }

    /**
     * Caches a Result per class and type list; on a miss the function in `first` runs inside
     * runCatching, so a thrown exception is cached as a failed Result and returned, not thrown.
     */
    override fun g(kClass: KClass<*>, types: ArrayList<*>): Result<Any?> {
        val serializers = ((second as q_2).get(kClass.java) as Z_2).a

        var result: Any? = serializers[types]
        if (result == null) {
            result = runCatching {
                (first as (KClass<*>, ArrayList<*>) -> Any?).invoke(kClass, types)
            }
            // If another value was stored for the same types between the lookup and this store,
            // that stored value is returned instead, so callers see one result per key.
            val concurrentResult = serializers.putIfAbsent(types, result)
            if (concurrentResult != null) {
                result = concurrentResult
            }
        }
        return result as Result<Any?>
    }

    /**
     * Builds a new ContextFactory on every call from the context in `first` and the clock from the
     * lazy provider in `second`.
     */
    override fun get(): Any? {
        val context = (first as TypedHolder).value as Context
        val clock = (second as LazyProvider).get()
        return ContextFactory(context, clock as Clock)
    }

    override fun onSubscribe(d: Disposable) {
        (first as SingleObserver<Any?>).onSubscribe(d)
    }

    /**
     * Runs under the array's monitor, so the limit change doesn't interleave with other code
     * locking the same object.
     */
    override fun resetCount() {
        val lockedArray = first as LockedArray
        synchronized(lockedArray) {
            lockedArray.limit = lockedArray.buffer.size
        }
    }

    /**
     * Same identity check as onLoadFailed, so data from a replaced load is dropped.
     */
    override fun onDataReady(data: Any?) {
        val generator = second as SourceGenerator
        val loadData = first as LoadData
        val current = generator.loadingData
        if (current != null && current === loadData) {
            val strategy = generator.helper.diskCacheStrategy
            // Non-null data whose source the disk strategy allows caching is stored on the
            // generator and the callback is rescheduled; null or uncacheable data goes straight to
            // the callback.
            if (data != null && strategy.isDataCacheable(loadData.fetcher.dataSource)) {
                generator.dataToCache = data
                generator.callback.reschedule(2)
            } else {
                val fetcher = loadData.fetcher
                generator.callback.onDataFetcherReady(loadData.sourceKey, data, fetcher, fetcher.dataSource, generator.originalKey)
            }
        }
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: MenuBuilder): Boolean {
        return (first as ActionModeCallback).onPrepareActionMode(mode, menu)
    }

    /**
     * Traces of at most 1024 elements are returned unchanged.
     */
    override fun trimStackTrace(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> {
        if (stackTrace.size <= 1024) {
            return stackTrace
        }
        val strategies = first as Array<StackTraceTrimmer>
        var trimmedElements = stackTrace
        // Only strategies[0] is tried, and it receives the original trace; if its result is still
        // over 1024 the fallback trimmer cuts it further, e.g. 3000 becomes 1500 from the
        // strategy, then goes to the fallback.
        for (index in 0 until 1) {
            val strategy = strategies[index]
            if (trimmedElements.size <= 1024) {
                break
            }
            trimmedElements = strategy.trimStackTrace(stackTrace)
        }
        return if (trimmedElements.size > 1024) (second as FallbackTrimmer).trimStackTrace(trimmedElements) else trimmedElements
    }

    /**
     * Every mask slot becomes -1, the unset marker that ensureCapacity and the range methods also
     * use, and the tracked slot list is dropped.
     */
    fun clearPositions() {
        val mask = first as IntArray?
        if (mask != null) {
            Arrays.fill(mask, -1)
        }
        second = null
    }

    /**
     * An error is passed on as onSuccess(TRUE), so the wrapped observer sees a true result instead
     * of onError.
     */
    override fun onError(e: Throwable) {
        (first as SingleObserver<Any?>).onSuccess(java.lang.Boolean.TRUE)
    }

    /**
     * Any network failure reaches the extraction callback as onError(null) with no cause attached.
     */
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        (first as ExtractCallback).onError(null)
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: HttpResponse) {
        val callback = first as ExtractCallback
        val code = response.code
        AppUtils.logDebug(DownloadManager::class.java, "response = $code")
        // Only a 200 response is parsed; any other status reports an error to the callback.
        if (response.isSuccessful && code == 200) {
            val gson = com.google.gson.GsonBuilder().create()
            try {
                val result = response.body!!.string()
                println("result: $result")
                val pin = gson.fromJson(result, PiPin::class.java) as PiPin
                // Reaches through data() and details() before their null checks below, so a
                // missing part throws here and goes to the catch, which reports onError(null).
                val videos: PiVideos? = pin.data().details().videos()
                val type = VideoPlatform.PINTEREST
                if (videos != null) {
                    if (pin.data() != null && pin.data().details() != null && pin.data().details().videos() != null) {
                        val title = if (pin.data().details().title() != null) pin.data().details().title() else if (pin.data().details().altTitle() != null) pin.data().details().altTitle() else null
                        AppUtils.logDebug(DownloadManager::class.java, "Title = ${title}")

                        // Only the key V_720P is taken; the first match builds the item and
                        // returns, and a list with no such key falls out of the loop to
                        // onError(null) below.
                        for (key in pin.data().details().videos().videoList().keys) {
                            if ("V_720P" == key) {
                                val video = pin.data().details().videos().videoList()[key] as PiVideo
                                val url = video.url()
                                AppUtils.logDebug(DownloadManager::class.java, "url = ${url}")
                                val thumbnail = video.thumbnail()
                                AppUtils.logDebug(DownloadManager::class.java, "thumb = ${thumbnail}")
                                val downloadEntries = ArrayList<DownloadEntry>()
                                downloadEntries.add(DownloadEntry(video.url(), 1))
                                // An empty or missing title falls back to "Pinterest video". A
                                // title longer than 100 characters is cut to its first 100.
                                val titleText = if (title != null && "" != title) {
                                    if (title.length > 100) title.substring(0, 100) else title
                                } else {
                                    "Pinterest video"
                                }
                                // The item is keyed by the string held in `second` and holds the
                                // single matched video entry with its thumbnail.
                                val downloadItem = DownloadItem(second as String, type, downloadEntries, titleText, video.thumbnail())
                                callback.onResult(downloadItem)
                                return
                            }
                            AppUtils.logDebug(DownloadManager::class.java, "key = ${key}")
                        }
                    }
                } else if (pin.data().details().storyData() != null && pin.data() != null && pin.data().details() != null && pin.data().details().storyData() != null) {
                    val title = if (pin.data().details().title() != null) pin.data().details().title() else if (pin.data().details().altTitle() != null) pin.data().details().altTitle() else null
                    AppUtils.logDebug(DownloadManager::class.java, "Title = ${title}")
                    val downloadEntries = ArrayList<DownloadEntry>()
                    val iterator = ((pin.data().details().storyData().pages()[0] as PiPages).blocks()[0] as PiBlocks)
                        .video().videoList().keys.iterator()
                    var video: PiVideo? = null
                    while (iterator.hasNext()) {
                        val key = iterator.next() as String
                        // V_EXP7 is added with 1 and V_EXP5 with 2, in the map's key order;
                        // `video` ends up as the last matched one and supplies the thumbnail.
                        if ("V_EXP7" == key) {
                            video = ((pin.data().details().storyData().pages()[0] as PiPages).blocks()[0] as PiBlocks)
                                .video().videoList()[key] as PiVideo
                            val url = video.url()
                            AppUtils.logDebug(DownloadManager::class.java, "url = ${url}")
                            val thumb = video.thumbnail()
                            AppUtils.logDebug(DownloadManager::class.java, "thumb = ${thumb}")
                            downloadEntries.add(DownloadEntry(video.url(), 1))
                        }
                        if ("V_EXP5" == key) {
                            video = ((pin.data().details().storyData().pages()[0] as PiPages).blocks()[0] as PiBlocks)
                                .video().videoList()[key] as PiVideo
                            val url = video.url()
                            AppUtils.logDebug(DownloadManager::class.java, "url = ${url}")
                            val thumb = video.thumbnail()
                            AppUtils.logDebug(DownloadManager::class.java, "thumb = ${thumb}")
                            downloadEntries.add(DownloadEntry(video.url(), 2))
                        }
                        AppUtils.logDebug(DownloadManager::class.java, "key = ${key}")
                    }

                    val titleText = if (title != null && "" != title) {
                        if (title.length > 100) title.substring(0, 100) else title
                    } else {
                        "Pinterest video"
                    }
                    // If neither key matched, video is null and `!!` throws, which the catch turns
                    // into onError(null).
                    val downloadItem = DownloadItem(second as String, type, downloadEntries, titleText, video!!.thumbnail())
                    callback.onResult(downloadItem)
                    return
                }

                callback.onError(null)
            } catch (e: Exception) {
                println("error: $e")
                callback.onError(null)
            }
        } else callback.onError(null)
        response.close()
    }

    override fun onSuccess(value: Any) {
        (first as SingleObserver<Any?>).onSuccess(value)
    }

    /**
     * Guarantees index `position` exists. A missing mask is made with max(position, 10) + 1 slots,
     * all -1: position 3 gives 11 slots.
     */
    fun ensureCapacity(position: Int) {
        val mask = first as IntArray?
        if (mask == null) {
            val created = IntArray(Math.max(position, 10) + 1)
            first = created
            Arrays.fill(created, -1)
        } else if (position >= mask.size) {
            var length = mask.size
            // Doubles until the length exceeds position: size 11 and position 30 grow 11, 22, 44;
            // the first 11 values are copied and slots 11 to 43 become -1.
            while (length <= position) {
                length *= 2
            }
            val grown = IntArray(length)
            first = grown
            System.arraycopy(mask, 0, grown, 0, mask.size)
            Arrays.fill(grown, mask.size, grown.size, -1)
        }
    }

    @Throws(IOException::class, ReCaptchaException::class)
    override fun execute(request: Request): Response = executeRequest(request)

    @Throws(IOException::class, ReCaptchaException::class)
    fun executeRequest(request: Request): Response {
        var responseBody: String? = null
        val data = request.dataToSend
        // A body is built only when there is data to send; GET and HEAD requests carry none.
        val body = if (data != null) data.toRequestBody() else null
        val builder = HttpRequestBuilder()
        builder.method(request.httpMethod, body)
        val url = request.url
        builder.url(url)
        val userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:128.0) Gecko/20100101 Firefox/128.0"
        builder.addHeader("User-Agent", userAgent)
        // The restricted-mode cookie is sent only to URLs containing youtube.com; the reCAPTCHA
        // cookie goes with every request.
        val isYoutube = url.contains("youtube.com")
        val cookies = first as HashMap<*, *>
        val ytRestrictedCookie = if (isYoutube) {
            cookies["youtube_restricted_mode_key"] as String?
        } else {
            null
        }

        val recaptchaCookie = cookies["recaptcha_cookies"] as String?

        val mergedCookies = Stream.of(ytRestrictedCookie, recaptchaCookie)
            .filter { s -> s != null && s.isNotEmpty() }
            .flatMap { s -> Stream.of(*s!!.split(";".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray<String>()) }
            .distinct()
            .collect(Collectors.joining("; "))

        if (!mergedCookies.isEmpty()) {
            builder.addHeader("Cookie", mergedCookies)
        }
        // Request headers are added after User-Agent and Cookie; addHeader appends, so a header
        // with the same name adds a second value instead of replacing.
        request.headers.forEach { name, values -> values.forEach { value -> builder.addHeader(name, value) } }
        val httpRequest = builder.build()
        // `use` closes the response even when the 429 exception is thrown.
        return (second as OkHttpClient).newCall(httpRequest).execute().use { response ->
            if (response.code == 429) {
                throw ReCaptchaException("reCaptcha Challenge requested", url)
            }

            // A missing body leaves the response text null.
            response.body?.use { responseBody = it.string() }
            Response(response.code, response.message, response.headers.toMultimap(), responseBody, response.request.url.toString())
        }
    }

    /**
     * Takes the last value of the key's group and marks the group most recently used; a new key
     * gets an empty group, kept in the map, and null is returned.
     */
    fun get(key: PoolKey): Any? {
        val entries = second as HashMap<Any?, Any?>
        var entry = entries[key] as LinkedEntry?
        if (entry == null) {
            entry = LinkedEntry(key)
            entries[key] = entry
        } else {
            key.offer()
        }
        // Move the entry to the front, right after the head.
        val previous = entry.prev
        previous.next = entry.next
        entry.next.prev = previous
        // The entry is spliced in right after the head, the end removeLast reaches last, so groups
        // read recently are evicted last.
        entry.prev = first as LinkedEntry
        // Reads head.next only after entry.prev is set to the head; the two lines after it make
        // both neighbours point at the entry.
        entry.next = entry.prev.next
        entry.next.prev = entry
        entry.prev.next = entry
        val values = entry.values
        val size = values?.size ?: 0
        return if (size > 0) {
            entry.values.removeAt(size - 1)
        } else {
            null
        }
    }

    @Throws(IOException::class, ReCaptchaException::class)
    fun getUrl(url: String): Response {
        return getRequest(url, null, NewPipe.getPreferredLocalization())
    }

    @Throws(IOException::class, ReCaptchaException::class)
    fun getRequest(url: String, headers: Map<String, List<String>>?,
        localization: Localization?): Response {
        val request = Request.Builder()
        request.httpMethod = "GET"
        request.url = url
        val requestHeaders = request.headers as LinkedHashMap<Any?, Any?>
        // Default headers are cleared, so only the given headers are sent besides those
        // executeRequest adds.
        requestHeaders.clear()
        if (headers != null) {
            requestHeaders.putAll(headers)
        }
        request.localization = localization
        return executeRequest(Request(request))
    }

    /**
     * Null settings give an already completed task and send nothing; otherwise the task completes
     * once the exception event and the report sending on the executor in `first` have both
     * finished.
     */
    override fun then(settingsData: Any?): Task<Void?> {
        val task: Task<Void?>
        if (settingsData == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            task = Tasks.forResult(null)
        } else {
            val tasks = arrayOfNulls<Task<*>>(2)
            val controller = (second as ReportJob).controller
            tasks[0] = CrashController.logAppExceptionEvent(controller)
            tasks[1] = controller.reportingCoordinator.sendReports(first as ExecutorService, null)
            task = Tasks.whenAll(*tasks)
        }
        return task
    }

    /**
     * Kind 19 prints each group from the most recent to the oldest as {key:count}; one key k with
     * two values gives "GroupedLinkedMap( {k:2} )".
     */
    override fun toString(): String {
        return when (kind) {
            19 -> {
                val builder = StringBuilder("GroupedLinkedMap( ")
                val head = first as LinkedEntry
                var current = head.next
                var hasEntries = false
                while (current != head) {
                    builder.append('{')
                    builder.append(current.key)
                    builder.append(':')
                    val values = current.values
                    builder.append(values?.size ?: 0)
                    builder.append("}, ")
                    current = current.next
                    hasEntries = true
                }
                if (hasEntries) {
                    // Removes the trailing ", " after the last group; with no groups nothing is
                    // removed.
                    builder.delete(builder.length - 2, builder.length)
                }
                builder.append(" )").toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Returns the work_spec_id of every dependency row whose prerequisite_id equals id, in cursor
     * order; a null id is bound as null.
     */
    fun getDependentWorkIds(id: String?): ArrayList<String?> {
        val query = androidx.room.m_2.f(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
        if (id == null) {
            query.p(1)
        } else {
            query.e(1, id)
        }
        val database: androidx.room.l_2 = first as WorkDatabase_Impl
        database.b()
        val cursor: Cursor = database.h(query)
        try {
            val list = ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0))
            }
            return list
        } finally {
            cursor.close()
            query.release()
        }
    }

    @Throws(IOException::class, ReCaptchaException::class)
    fun headRequest(url: String): Response {
        // Sends a HEAD request with default headers cleared and no body.
        val request = Request.Builder()
        request.httpMethod = "HEAD"
        request.url = url
        (request.headers as LinkedHashMap<Any?, Any?>).clear()
        return executeRequest(Request(request))
    }

    fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        val mask = first as IntArray?
        if (mask == null || positionStart >= mask.size) {
            return
        }
        val positionEnd = positionStart + itemCount
        ensureCapacity(positionEnd)
        val grown = first as IntArray
        // Shifts the values from positionStart right by itemCount; the last itemCount values fall
        // off the end. Inserting 2 at 1 into [5,6,7,8,9] gives [5,-1,-1,6,7].
        System.arraycopy(grown, positionStart, grown, positionEnd, grown.size - positionStart - itemCount)
        Arrays.fill(first as IntArray, positionStart, positionEnd, -1)
        val currentSlots = second as ArrayList<*>?
        if (currentSlots != null) {
            // Slots at or after positionStart move up by itemCount; earlier slots keep their
            // positions.
            for (i in currentSlots.size - 1 downTo 0) {
                val slot = (second as ArrayList<*>)[i] as J0_2
                val position = slot.a
                if (position >= positionStart) {
                    slot.a = position + itemCount
                }
            }
        }
    }

    fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        val mask = first as IntArray?
        if (mask == null || positionStart >= mask.size) {
            return
        }
        val positionEnd = positionStart + itemCount
        ensureCapacity(positionEnd)
        val grown = first as IntArray
        // Shifts values after the removed range left over it, then marks the freed tail -1.
        // Removing 2 at 1 from [5,6,7,8] gives [5,8,-1,-1].
        System.arraycopy(grown, positionEnd, grown, positionStart, grown.size - positionStart - itemCount)
        val current = first as IntArray
        Arrays.fill(current, current.size - itemCount, current.size, -1)

        val currentSlots = second as ArrayList<*>?
        if (currentSlots != null) {
            // Walks backward so removeAt doesn't skip the next slot. Removing 2 at 3: a slot at 4
            // is dropped, one at 7 moves to 5, one at 2 stays.
            for (i in currentSlots.size - 1 downTo 0) {
                val slot = (second as ArrayList<*>)[i] as J0_2
                val position = slot.a
                if (position >= positionStart) {
                    if (position < positionEnd) {
                        (second as ArrayList<*>).removeAt(i)
                    } else {
                        slot.a = position - itemCount
                    }
                }
            }
        }
    }

    /**
     * Logs the failure message and refreshes the activity held in `first`; no item is built.
     */
    fun onRequestFailed(e: Exception) {
        val localizedMessage = e.localizedMessage
        AppUtils.logDebug(DownloadDetailActivity::class.java, "result === $localizedMessage")
        e.localizedMessage
        DownloadDetailActivity.refreshUi(first as DownloadDetailActivity)
    }

    fun onPostInfoLoaded(post: InstaPost) {
        val size = post.videoVersions.size
        val activity = first as DownloadDetailActivity
        // An empty post is a failure: no item is built.
        if (size == 0) {
            DownloadDetailActivity.refreshUi(activity)
            return
        }
        val downloadEntries = ArrayList<DownloadEntry>()
        val videoVersions = post.videoVersions
        val medias = post.imageUrls!!
        // The second video version is added with 1 and the first with 2, so a post with one
        // version yields one entry.
        if (videoVersions.size > 1) {
            downloadEntries.add(DownloadEntry((videoVersions[1] as VideoVersion).url, 1))
        }
        if (videoVersions.size > 0) {
            downloadEntries.add(DownloadEntry((videoVersions[0] as VideoVersion).url, 2))
        }
        val type = VideoPlatform.INSTA
        val caption = post.caption
        // The first image URL is the thumbnail and the caption becomes the title without any
        // length limit.
        val thumbnail = medias[0] as String
        val downloadItem = DownloadItem(second as String, type, downloadEntries, caption, thumbnail)
        DownloadDetailActivity.applyDownloadItem(activity, downloadItem)
    }

    companion object {
        @JvmField
        var instance: DownloadManager? = null

        @JvmStatic
        fun acquire(context: Context): DownloadManager? {
            var channel: FileChannel? = null
            var lock: FileLock? = null
            try {
                val file = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(file, "rw").channel
                lock = channel.lock()
                return DownloadManager(5, channel, lock)
            } catch (e: Throwable) {
                // Only IOException, Error and OverlappingFileLockException are handled; any other
                // throwable is rethrown as it is.
                if (e !is IOException && e !is Error && e !is OverlappingFileLockException) {
                    throw e
                }
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
                // Whatever was acquired before the failure is released and closed, with errors
                // ignored, and null tells the caller no lock is held.
                if (lock != null) {
                    try {
                        lock.release()
                    } catch (ignored: IOException) {
                    }
                }
                if (channel != null) {
                    try {
                        channel.close()
                    } catch (ignored: IOException) {
                    }
                }
                return null
            }
        }
    }
}
