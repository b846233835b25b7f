/*
 * One class carries many unrelated roles, picked by the constructor used and by kind, and keeps
 * each role's state in the two untyped slots primary and secondary. Each method casts those slots
 * to the types its role expects and never checks kind, so callers must only call the methods that
 * match how the instance was built. The roles include a text accumulator, a JSON writer over a
 * stack of containers, a two-level cache of computed results, reference-counted keyed write locks,
 * a remote config loader, a two-request HTTP lookup of video metadata and billing event logging.
 * No state is shared between instances; all of it lives in the two slots.
 */
package com.tortatia.mutils.downloads

import analytics.AnalyticsEventReceiver
import billinglog.EventTransport
import breadcrumbs.BreadcrumbEventReceiver
import callbacks.SharedCallback
import com.bumptech.glide.util.Preconditions
import collection.SmallMap
import com.google.gson.Gson
import common.TypefaceResult
import configs.ParameterHandler
import crash.ControllerTask
import crash.CrashController
import dao.EntityAdapter
import decoder.HeaderDecodedListener
import destinations.CloudDestination
import dispatch.DispatchRunnable
import transport.PayloadEncoding
import androidx.core.provider.FontsContractCompat.FontRequestCallback
import kotlin.Function2
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import androidx.core.graphics.Insets
import json.JsonObjectMap
import json.JsonWriteException
import locking.WriteLock
import kotlin.jvm.java
import notifications.ListenerRunnable
import options.DecodeOptions
import android.util.Pair
import pools.LockPool
import posting.ReasonRunnable
import kotlin.reflect.KClass
import app.remoteconfig.RemoteConfigManager
import resource.DrawableResource
import results.Failures
import results.ResultBox
import runtime.EventRuntime
import sources.ValueSource
import text.BuilderPool
import utils.ConfigLoader
import app.ads.AppUtils
import android.content.Context
import android.graphics.ImageDecoder
import android.graphics.Rect
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.fragment.app.O_2
import androidx.work.impl.WorkDatabase_Impl
import com.google.android.gms.internal.play_billing.zzay
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzga
import com.google.android.gms.internal.play_billing.zzge
import com.google.android.gms.internal.play_billing.zzgt
import com.google.android.gms.internal.play_billing.zzgu
import com.google.android.gms.internal.play_billing.zzhd
import com.google.android.gms.internal.play_billing.zzhe
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.tortatia.mutils.ClientConfig
import com.tortatia.mutils.downloads.vimeo.VimeoInfo
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.Stack
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.internal.Z_2
import kotlinx.serialization.internal.a0_2
import org.json.JSONException

class TaskCompletionHandler : Callback, Flow<Any?>, a0_2, OnCompleteListener<Any?>, SharedCallback, SuccessContinuation<Any?, Any?> {
    // Selects which of the behaviours below this instance carries.
    @JvmField
    val kind: Int

    /**
     * First state slot. What it holds depends on the role: a StringBuilder or null for the text
     * accumulator, a Stack for the JSON writer, the lock map for lock release, and the base log
     * context for billing logging.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Second state slot. It holds the pending single String for the text accumulator, the first
     * element of the pair for kind 10, the transport for billing logging and the per-class cache
     * map for g.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Kind 19 builds the lock-release role: primary maps safe keys to WriteLock entries and
     * secondary is the LockPool that release() returns freed entries to. Kind 21 holds two Rects.
     * Every other kind gets an AtomicReference and a SmallMap.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            19 -> {
                primary = HashMap<String, Any?>()
                secondary = LockPool(1)
            }
            21 -> {
                primary = Rect()
                secondary = Rect()
            }
            else -> {
                primary = AtomicReference<Any?>()
                secondary = SmallMap<Any, Any>()
            }
        }
    }

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * flag is ignored and both slots stay null. That is the empty state the text accumulator
     * starts from, so hasValue() returns false and takeString() returns "".
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(source: ValueSource) {
        kind = 7
        secondary = O_2.s()
        primary = source
    }

    constructor(context: Context) {
        kind = 18
        primary = context
        secondary = null
    }

    /**
     * If the event runtime cannot be initialised or the transport cannot be created, the transport
     * is marked disabled instead of the constructor failing. logContext is the base context that
     * every billing event logged by this instance is stamped with.
     */
    constructor(context: Context, logContext: zzgu) {
        kind = 16
        val eventTransport = EventTransport()
        try {
            EventRuntime.initialize(context)
            eventTransport.transport = EventRuntime.getInstance().newFactory(CloudDestination.DEFAULT)
                .getTransport("PLAY_BILLING_LIBRARY", PayloadEncoding("proto")) { value ->
                    (value as zzay).zzc()
                }
        } catch (th: Throwable) {
            eventTransport.disabled = true
        }
        secondary = eventTransport
        primary = logContext
    }

    constructor(database: WorkDatabase_Impl) {
        kind = 6
        primary = database
        secondary = EntityAdapter(database, 3)
    }

    /**
     * compute is called by g at most once per stored cache entry, keyed by class and then by type
     * list.
     */
    constructor(compute: Function2<Any?, Any?, Any?>) {
        kind = 14
        primary = compute
        secondary = ConcurrentHashMap<Any, Any>()
    }

    constructor(controller: CrashController, task: Task<*>) {
        kind = 20
        secondary = controller
        primary = task
    }

    /**
     * The accumulator has three states: empty (both slots null), a single pending String in
     * secondary, or a pooled builder in primary. The first piece is stored as a plain String, so
     * no builder is borrowed for single-piece text. Example: appendChar('a') sets secondary to
     * "a"; a following appendChar('b') borrows a builder, appends "a" and then 'b', and clears
     * secondary, so primary holds "ab".
     */
    fun appendChar(c: Char) {
        val current = primary as StringBuilder?
        if (current != null) {
            current.append(c)
            return
        }
        val pendingText = secondary as String?
        if (pendingText != null) {
            val builder = BuilderPool.borrowBuilder()
            primary = builder
            builder.append(pendingText)
            // Clearing the pending string leaves the builder as the only holder of the text, so
            // takeString() and toString() never see stale text.
            secondary = null
            builder.append(c)
        } else {
            secondary = c.toString()
        }
    }

    /**
     * Follows the same three-state promotion as appendChar, except that a first string is stored
     * by reference and is not copied.
     */
    fun appendString(str: String) {
        val current = primary as StringBuilder?
        if (current != null) {
            current.append(str)
            return
        }
        val pendingText = secondary as String?
        if (pendingText != null) {
            val builder = BuilderPool.borrowBuilder()
            primary = builder
            builder.append(pendingText)
            secondary = null
            builder.append(str)
        } else {
            secondary = str
        }
    }

    /**
     * Turns the builder into a String kept in secondary and returns the builder to the pool. A
     * later append then borrows a new builder and seeds it with that String. With nothing appended
     * it returns "".
     */
    fun takeString(): String {
        val builder = primary as StringBuilder?
        if (builder != null) {
            secondary = builder.toString()
            BuilderPool.releaseBuilder(primary as StringBuilder)
            primary = null
        }
        return (secondary as String?) ?: ""
    }

    fun hasValue(): Boolean {
        return primary != null || secondary != null
    }

    /**
     * Resets the accumulator to empty. The builder is cleared before it is recycled, so the next
     * borrower gets an empty one.
     */
    fun recycleBuffer() {
        val builder = primary as StringBuilder?
        if (builder != null) {
            // Oversized builders are dropped instead of being returned to the pool.
            if (builder.length <= 8192) {
                builder.delete(0, builder.length)
                BuilderPool.builders.recycle(builder)
            }
            primary = null
        }
        secondary = null
    }

    /**
     * Passes the downstream collector and the function held in secondary to a0_2, then collects
     * the upstream flow held in primary into the result.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        (primary as Flow<Any?>).collect(kotlinx.coroutines.flow.a0_2(collector, secondary as Function2<Any?, Any?, Any?>))
    }

    /**
     * The bottom of the stack is the root container, and the top is the one that writes currently
     * go to. Refusing to pop at size 1 keeps a root in place, so putValue's peek always has a
     * target.
     */
    fun end() {
        val stack = primary as Stack<*>
        if (stack.size == 1) {
            throw JsonWriteException("Cannot end the root object or array")
        }
        stack.pop()
    }

    /**
     * The new map is first stored under key in the current container and then pushed, so later
     * putValue calls write into it until end() pops it.
     */
    fun beginObject(key: String) {
        val obj = JsonObjectMap()
        putValue(obj, key)
        (primary as Stack<Any?>).push(obj)
    }

    /**
     * The top of the stack must be an object map. If it is an array, the failed cast is reported
     * as a JsonWriteException. Note that the argument order is value first, then key.
     */
    fun putValue(value: Any?, key: String) {
        val map: JsonObjectMap
        try {
            map = (primary as Stack<*>).peek() as JsonObjectMap
        } catch (e: ClassCastException) {
            throw JsonWriteException("Attempted to write a keyed value to a JsonArray")
        }
        map.put(key, value)
    }

    fun putBoolean(key: String, value: Boolean) {
        putValue(value, key)
    }

    /**
     * Uses a two-level cache: the first level maps a Java class to a Z_2 entry, and that entry's
     * map goes from a type list to a boxed result. putIfAbsent at both levels makes concurrent
     * callers adopt whichever object was stored first. Under a race, compute may run more than
     * once, but only one result is kept. A throw from compute is wrapped by Failures.create and
     * cached like any other value, so it is not recomputed for the same class and type list.
     */
    override fun g(key: KClass<*>, types: ArrayList<*>): Any? {
        val entries = secondary as ConcurrentHashMap<Any, Any>
        val javaClass = key.java
        var entry: Any? = entries[javaClass]
        if (entry == null) {
            entry = Z_2()
            val previous = entries.putIfAbsent(javaClass, entry)
            if (previous != null) {
                entry = previous
            }
        }
        val serializers = (entry as Z_2).a
        var cached: Any? = serializers[types]
        if (cached == null) {
            val value: Any? = try {
                (primary as Function2<Any?, Any?, Any?>).invoke(key, types)
            } catch (e: Throwable) {
                Failures.create(e)
            }
            cached = ResultBox(value)
            val previous = serializers.putIfAbsent(types, cached)
            if (previous != null) {
                cached = previous
            }
        }
        return (cached as ResultBox).unbox()
    }

    /**
     * Messages without a "name" are dropped, and missing params become an empty Bundle. An "_o"
     * origin equal to "clx" routes the event to the receiver in primary; anything else goes to the
     * breadcrumb receiver in secondary. A null receiver silently ignores the event.
     */
    fun onAnalyticsMessage(id: Int, extras: Bundle) {
        val message = "Analytics listener received message. ID: $id, Extras: $extras"
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
        val name = extras.getString("name")
        if (name != null) {
            var params = extras.getBundle("params")
            if (params == null) {
                params = Bundle()
            }
            val receiver: AnalyticsEventReceiver? = if ("clx" == params.getString("_o")) {
                primary as OriginEventReceiver?
            } else {
                secondary as BreadcrumbEventReceiver?
            }
            receiver?.onEvent(name, params)
        }
    }

    /**
     * Result code 0 posts the typeface to the callback, and any other code posts a failure that
     * carries that code. Both paths go through the handler, so the callback runs on the handler's
     * thread.
     */
    fun onTypefaceResult(result: TypefaceResult) {
        val resultCode = result.resultCode
        val handler = secondary as Handler
        val callback = primary as FontRequestCallback
        if (resultCode == 0) {
            handler.post(DispatchRunnable(8, callback, result.typeface))
        } else {
            handler.post(ReasonRunnable(callback, resultCode, 1))
        }
    }

    /**
     * The count is decremented under this instance's monitor. When it reaches zero, the entry is
     * removed from the map and pooled if the pool holds fewer than 10. Example: interestedThreads
     * 2 becomes 1 and the entry stays; 1 becomes 0 and the entry is removed and pooled. A key that
     * is not present fails the null check, and a count already below 1 throws. The unlock runs
     * after the monitor is released, so the monitor is not held while unlocking.
     */
    fun release(safeKey: String) {
        val writeLock = synchronized(this) {
            val found = (primary as HashMap<String, Any?>)[safeKey]
            Preconditions.checkNotNull(found, "Argument must not be null")
            val lock = found as WriteLock
            val held = lock.interestedThreads
            if (held < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: " + safeKey +
                        ", interestedThreads: " + lock.interestedThreads
                )
            }
            lock.interestedThreads = held - 1
            if (lock.interestedThreads == 0) {
                val removed = (primary as HashMap<String, Any?>).remove(safeKey) as WriteLock
                if (!removed.equals(lock)) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: " + lock +
                            ", but actually removed: " + removed + ", safeKey: " + safeKey
                    )
                }
                val lockPool = secondary as LockPool
                synchronized(lockPool.pool) {
                    if (lockPool.pool.size < 10) {
                        lockPool.pool.offer(removed)
                    }
                }
            }
            lock
        }
        writeLock.lock.unlock()
    }

    /**
     * The incoming result, a Boolean that may be null, is passed into a ControllerTask submitted
     * on the controller's worker, and that task's result is returned.
     */
    override fun then(result: Any?): Task<Any?> {
        val enabled = result as Boolean?
        return (secondary as CrashController).worker.submitTask(ControllerTask(0, this, enabled))
    }

    /**
     * On success, reads the "data" key from the activated config. If it is present, each
     * registered listener is handed the activated container through the handler's executor. If
     * not, it falls back to the defaults, and logs a warning and uses "" when neither has the key.
     * Non-empty text is parsed by Gson into a ClientConfig and delivered. Empty text or a failed
     * fetch delivers null.
     */
    override fun onComplete(task: Task<Any?>) {
        if (task.isSuccessful) {
            val handler: ParameterHandler = (primary as RemoteConfigManager).handler
            val container = handler.activatedCache.getBlocking()
            var string: String?
            if (container != null) {
                string = try {
                    container.configs.getString("data")
                } catch (unused: JSONException) {
                    null
                }
            } else {
                string = null
            }
            if (string != null) {
                val activated = handler.activatedCache.getBlocking()
                if (activated != null) {
                    // Listeners are iterated while holding their set's lock, so adds or removes on
                    // other threads do not interleave with the iteration.
                    synchronized(handler.listeners) {
                        for (listener in handler.listeners) {
                            handler.executor.execute(ListenerRunnable(4, listener, activated))
                        }
                    }
                }
            } else {
                val defaults = handler.defaultsCache.getBlocking()
                if (defaults != null) {
                    string = try {
                        defaults.configs.getString("data")
                    } catch (unused: JSONException) {
                        null
                    }
                } else {
                    string = null
                }
                if (string == null) {
                    Log.w("FirebaseRemoteConfig", "No value of type 'String' exists for parameter key 'data'.")
                    string = ""
                }
            }
            if (!string.isEmpty()) {
                val clientConfig = com.google.gson.GsonBuilder().create().fromJson(string, ClientConfig::class.java) as ClientConfig
                (secondary as com.vungle.ads.internal.ui.a_2).onConfigLoaded(clientConfig)
            } else {
                (secondary as com.vungle.ads.internal.ui.a_2).onConfigLoaded(null)
            }
        } else {
            AppUtils.logDebug(ConfigLoader::class.java, "Fetch failed")
            (secondary as com.vungle.ads.internal.ui.a_2).onConfigLoaded(null)
        }
    }

    /**
     * A transport failure is reported to the callback as a null result.
     */
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        (primary as ExtractCallback).onResult(null)
    }

    /**
     * Only a successful response with code 200 is accepted, and the body is parsed as VimeoInfo. A
     * parse failure reports null and closes the response before returning early. When details are
     * present, a second request for the video's player config is queued with a DownloadHelper that
     * carries the callback, the parsed info and the String in secondary. Every other path closes
     * the response at the end.
     */
    override fun onResponse(call: Call, response: Response) {
        val callback = primary as ExtractCallback
        if (response.isSuccessful && response.code == 200) {
            val mapper: Gson = com.google.gson.GsonBuilder().create()
            val vimeoInfo: VimeoInfo?
            try {
                vimeoInfo = mapper.fromJson(response.body!!.string(), VimeoInfo::class.java) as VimeoInfo?
            } catch (e: Exception) {
                callback.onResult(null)
                response.close()
                return
            }
            // Missing info or missing details is reported as a private or password-protected
            // video, not as null.
            if (vimeoInfo != null && vimeoInfo.getDetails() != null) {
                val clientBuilder: OkHttpClient.Builder = OkHttpClient().newBuilder()
                val requestBuilder = Request.Builder()
                requestBuilder.url("https://player.vimeo.com/video/" + vimeoInfo.getVideoId() + "/config")
                val request = requestBuilder.build()
                clientBuilder.build().newCall(request).enqueue(DownloadHelper(0, callback, vimeoInfo, secondary as String?))
                val videoId = vimeoInfo.getVideoId()
                AppUtils.logDebug(TaskCompletionHandler::class.java, "Video id vimeo =" + videoId)
            } else {
                callback.onResult("Cannot download private or password videos")
            }
        } else {
            callback.onResult(null)
        }
        response.close()
    }

    /**
     * A null failure logs nothing. Otherwise the event is built from the current context in
     * primary plus the failure and sent through the transport. Any throw is logged locally and not
     * propagated to the caller.
     */
    fun logFailure(failure: zzga?) {
        if (failure == null) {
            return
        }
        try {
            val builder: zzhd = zzhe.zzy()
            builder.zzn(primary as zzgu)
            builder.zzl(failure)
            (secondary as EventTransport).send(builder.zzf() as zzhe)
        } catch (th: Throwable) {
            zzb.zzl("BillingLogger", "Unable to log.", th)
        }
    }

    /**
     * The context is rebuilt with value and stored back into primary before logging. The value
     * therefore stays on every later event from this instance, not only on this one.
     */
    fun logFailure(failure: zzga?, value: Int) {
        try {
            val builder = (primary as zzgu).zzi() as zzgt
            builder.zzl(value)
            primary = builder.zzf() as zzgu
            logFailure(failure)
        } catch (th: Throwable) {
            zzb.zzl("BillingLogger", "Unable to log.", th)
        }
    }

    /**
     * Works like logFailure, except that the success payload is attached; null is ignored.
     */
    fun logSuccess(success: zzge?) {
        if (success == null) {
            return
        }
        try {
            val builder: zzhd = zzhe.zzy()
            builder.zzn(primary as zzgu)
            builder.zzm(success)
            (secondary as EventTransport).send(builder.zzf() as zzhe)
        } catch (th: Throwable) {
            zzb.zzl("BillingLogger", "Unable to log.", th)
        }
    }

    /**
     * For kind 10 the instance matches an android.util.Pair whose first equals secondary and whose
     * second equals primary, using null-safe comparisons. Every other kind uses identity.
     */
    override fun equals(other: Any?): Boolean {
        when (kind) {
            10 -> {
                var equal = false
                if (other is Pair<*, *>) {
                    val otherFirst = other.first
                    val first = secondary as String?
                    if (otherFirst === first || otherFirst != null && otherFirst.equals(first)) {
                        val second = primary as String?
                        val otherSecond = other.second
                        if (otherSecond === second || otherSecond != null && otherSecond.equals(second)) {
                            equal = true
                        }
                    }
                }
                return equal
            }
            else -> return super.equals(other)
        }
    }

    /**
     * For kind 10 this uses the same XOR of the element hashes that android.util.Pair uses, with
     * null counting as 0, so an equal Pair hashes the same. Example: ("a", null) gives
     * "a".hashCode() xor 0.
     */
    override fun hashCode(): Int {
        when (kind) {
            10 -> {
                val first = secondary as String?
                val hash = first?.hashCode() ?: 0
                val second = primary as String?
                return hash xor (second?.hashCode() ?: 0)
            }
            else -> return super.hashCode()
        }
    }

    /**
     * Kind 12 returns the accumulated text without releasing the builder, unlike takeString(), so
     * repeated calls do not change state.
     */
    override fun toString(): String {
        when (kind) {
            8 -> return "Bounds{lower=" + (primary as Insets) + " upper=" + (secondary as Insets) + "}"
            10 -> return "Pair{" + (secondary as String?) + " " + (primary as String?) + "}"
            12 -> {
                val builder = primary as StringBuilder?
                return if (builder != null) {
                    builder.toString()
                } else {
                    (secondary as String?) ?: ""
                }
            }
            else -> return super.toString()
        }
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimatedDrawable(source: ImageDecoder.Source, width: Int, height: Int, options: DecodeOptions): DrawableResource {
            // The header listener is given the target width, height and options before decoding. A
            // result that is not animated is rejected, so callers only ever receive an animated
            // drawable wrapped in the resource.
            val decodeDrawable: Drawable = ImageDecoder.decodeDrawable(source, HeaderDecodedListener(width, height, options))
            if (decodeDrawable !is AnimatedImageDrawable) {
                throw IOException("Received unexpected drawable type for animated image, failing: $decodeDrawable")
            }
            return DrawableResource(decodeDrawable, 2)
        }
    }
}
