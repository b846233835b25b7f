/*
 * One class implements many callback, factory and listener interfaces. The kind chosen at
 * construction decides which role an instance plays and what value holds. Each override casts
 * value to the type its role expects, so calling a method that doesn't match the instance's kind
 * fails with ClassCastException. The roles include an OkHttp callback that parses Instagram JSON
 * into a DownloadSelection, a Gson EnumMap constructor, a Glide cache-key updater, a
 * ProfileInstaller result logger, a CoordinatorLayout insets listener, a toolbar menu forwarder
 * and a separator joiner.
 */
package com.tortatia.mutils.downloads

import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.ToolbarActionBar
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.profileinstaller.ProfileInstallReceiver

import com.bumptech.glide.load.Option
import com.bumptech.glide.load.data.DataFetcher
import com.galmeVia.videodownloadermastersaver.newui.DownloadDetailActivity
import com.google.gson.GsonBuilder
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.google.gson.internal.ObjectConstructor
import com.tortatia.mutils.downloads.insta.ModelResponse
import com.tortatia.mutils.downloads.insta.tv.InstaTV

import app.link.fetch.DownloadSelection
import app.link.fetch.LinkFetchQuietCallback

import model.DownloadItem

import o.W_2

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.internal.concurrent.TaskRunner

import app.ads.AppUtils

import x1.t_2
import x1.y_2

import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Collections
import java.util.EnumMap
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.TimeUnit

/**
 * Holds a single value and serves as whichever callback [kind] selects.
 */
class TypedHolder private constructor(
    @JvmField val kind: Int,
    @JvmField var value: Any?,
) : Callback, r1.i_2, OnApplyWindowInsetsListener, FetchListener, ObjectConstructor<Any>,
    Toolbar.OnMenuItemClickListener, Option.CacheKeyUpdater<Any?>, W_2, v0.d_2, t_2, x1.a_2 {

    /**
     * Fills value from initialValue. Kind 5 gets a main-thread Handler and kind 10 an empty
     * LinkedHashMap. Every other kind gets a 4-byte ByteBuffer, which update() uses as its scratch
     * buffer.
     */
    constructor(kind: Int) : this(kind, initialValue(kind))

    /**
     * Always creates kind 4. The timeouts, ping interval, retry and fallback flags and routes go
     * to J5.p_2, and the N5.s_2 result built around it becomes value.
     */
    constructor(
        connectTimeout: Int,
        readTimeout: Int,
        writeTimeout: Int,
        pingInterval: Int,
        retryOnFailure: Boolean,
        fastFallback: Boolean,
        routes: V3.c_2,
    ) : this(
        4,
        N5.s_2(
            TaskRunner.INSTANCE,
            TimeUnit.MINUTES,
            N5.f_2.a,
            J5.p_2(TaskRunner.INSTANCE, connectTimeout, readTimeout, writeTimeout, pingInterval, retryOnFailure, fastFallback, routes)
        )
    )

    /**
     * flag is ignored, and value starts as null instead of coming from initialValue.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * Kind 0 is the Instagram response callback, reporting to the LinkFetchQuietCallback. The url
     * argument is not stored.
     */
    constructor(callback: LinkFetchQuietCallback, url: String) : this(0, callback)

    /**
     * Kind 13, whose value is whatever f0.g_2 returns for the view.
     */
    constructor(view: TextView) : this(13, f0.g_2(view))

    /**
     * Lets callers pick any kind with an explicit value. The (Any?, Int) order keeps its JVM
     * signature distinct from the private primary constructor.
     */
    constructor(value: Any?, kind: Int) : this(kind, value)

    /**
     * Kind 11, whose value is the separator that appendJoined inserts between items.
     */
    constructor(separator: String) : this(11, separator)

    companion object {
        /** Throws as soon as the list holds an element. */
        @JvmStatic
        fun requireEmpty(list: List<*>) {
            val iterator = list.iterator()
            if (iterator.hasNext()) {
                throw A.e_2.c(iterator)
            }
        }

        private fun initialValue(kind: Int): Any? {
            return when (kind) {
                5 -> createMainHandler()
                10 -> LinkedHashMap<Any?, Any?>()
                else -> ByteBuffer.allocate(4)
            }
        }

        private fun createMainHandler(): Handler {
            val mainLooper = Looper.getMainLooper()
            // API 28 and later provide Handler.createAsync, which gives an asynchronous handler
            // whose messages are not held back by sync barriers.
            if (Build.VERSION.SDK_INT >= 28) {
                return Handler.createAsync(mainLooper)
            }
            // Older releases offer the async Handler(Looper, Callback, boolean) constructor only
            // as a hidden API, so it is reached by reflection.
            try {
                val constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                )
                return constructor.newInstance(mainLooper, null, true)
            } catch (e: InvocationTargetException) {
                // Unchecked exceptions thrown inside the constructor are rethrown unchanged, and a
                // checked cause is wrapped in RuntimeException.
                val cause = e.cause
                if (cause is RuntimeException) throw cause
                if (cause is Error) throw cause
                throw RuntimeException(cause)
            } catch (e: ReflectiveOperationException) {
                // If the constructor can't be found or accessed, falls back to an ordinary
                // synchronous Handler on the main looper.
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(mainLooper)
            }
        }
    }

    /**
     * Kind 15 returns value itself. Any other kind expects value to be another TypedHolder that
     * wraps a Context, and returns that Context's package name. It throws NullPointerException if
     * the package name is null.
     */
    override fun get(): Any? = when (kind) {
        15 -> value
        else -> ((value as TypedHolder).value as Context).packageName
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }

    /**
     * Any failure report, including a null one, refreshes the DownloadDetailActivity held in
     * value. The message argument is ignored.
     */
    override fun refreshDetails(s: String?) { DownloadDetailActivity.refreshUi(value as DownloadDetailActivity) }

    /**
     * Maps a profile-install result code to its name for the log, then sets that code as the
     * result of the ProfileInstallReceiver in value. Code 9 and unlisted codes log an empty
     * string.
     */
    override fun b(resultCode: Int, data: Serializable?) {
        val result = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged at error level with data cast to Throwable, so data must be
        // a Throwable or null for them. All other codes go to debug.
        if (resultCode != 6 && resultCode != 7 && resultCode != 8) {
            Log.d("ProfileInstaller", result)
        } else {
            Log.e("ProfileInstaller", result, data as Throwable?)
        }
        (value as ProfileInstallReceiver).setResultCode(resultCode)
    }

    /**
     * Adds the frame index to a Glide cache key: keyBytes first, then the index as four big-endian
     * bytes, so frame 2 adds 0,0,0,2. A null frame adds nothing. The shared buffer is locked and
     * rewound to 0 before each putInt, so concurrent calls don't mix their bytes.
     */
    override fun update(keyBytes: ByteArray, frame: Any?, digest: MessageDigest) { val frameIndex = frame as Int?; if (frameIndex != null) { digest.update(keyBytes); val buffer = value as ByteBuffer; synchronized(buffer) { (buffer as Buffer).position(0); digest.update(buffer.putInt(frameIndex).array()) } } }

    override fun d(code: Int) {
    }

    override fun e() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun f(position: Int, offset: Float) {
    }

    override fun k(code: Int) {
    }

    /**
     * Network failures reach the LinkFetchQuietCallback in value as onFetchedFail(null).
     */
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        (value as LinkFetchQuietCallback).onFetchedFail(null)
    }

    /**
     * Forwards toolbar menu clicks to the window callback of the ToolbarActionBar in value with
     * feature id 0, the options panel. It returns whether that callback handled the item.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return (value as ToolbarActionBar).mWindowCallback.onMenuItemSelected(0, item)
    }

    /**
     * Handles an Instagram response for a kind-0 holder. A logged-out page posts null to
     * resultData without calling onFetchedFail. Otherwise a 200 body is parsed either as an
     * InstaTV item list or as a GraphQL ModelResponse. The video URLs found become a
     * DownloadSelection posted to resultData, and an empty result calls onFetchedFail(null).
     */
    override fun onResponse(call: Call, response: Response) {
        // string() reads the whole body and closes it, so every later branch works only on data.
        val data = response.body!!.string()
        AppUtils.logDebug(TypedHolder::class.java, "result" + data)
        val callback = value as LinkFetchQuietCallback
        // This check runs before the status check, so a logged-out page is detected even in an
        // error response.
        if (data != null && data.contains("no-js not-logged-in ")) {
            // The server answered with its logged-out page.
            Log.d("HandleInput", "Make request user login")
            callback.holder?.resultData?.postValue(null)
            AppUtils.logDebug(TypedHolder::class.java, "Require login first")
        } else if (response.isSuccessful && response.code == 200) {
            // A body starting with this prefix is parsed as the item-list format, and anything
            // else goes to the GraphQL branch.
            if (data.startsWith("{\"items\":[{\"taken_at\":1")) {
                val builtGson = GsonBuilder().create()
                val instaTV: InstaTV?
                try {
                    // Only a syntax error aborts here. Missing fields show up as exceptions in the
                    // next try block.
                    instaTV = builtGson.fromJson(data, InstaTV::class.java) as InstaTV?
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                    callback.onFetchedFail(null)
                    return
                }
                val listQuality: ArrayList<DownloadEntry> = ArrayList()
                // A missing item, version or candidate throws and leaves listQuality empty, which
                // the size check below turns into onFetchedFail.
                try {
                    val videoUrl = instaTV!!.items[0].videoVersions[0].url
                    val imageUrl = instaTV.items[0].imageVersions.candidates[0].url
                    listQuality.add(DownloadEntry(videoUrl, 1))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (listQuality.size == 0) {
                    callback.onFetchedFail(null)
                } else {
                    // A null caption falls back to the default title before sanitizing.
                    val title = AppUtils.sanitizeTitle(if (instaTV!!.items[0].caption != null) instaTV.items[0].caption.text else "Instagram video")
                    val cover = instaTV.items[0].imageVersions.candidates[0].url
                    Collections.sort(listQuality, Comparator<DownloadEntry> { a, b -> a.index - b.index })
                    AppUtils.logDebug(TypedHolder::class.java, listQuality[0].label)
                    val downloadSelection = DownloadSelection(listQuality.size, cover!!, listQuality, title!!, VideoPlatform.INSTA.toString())
                    callback.holder?.resultData?.postValue(downloadSelection)
                }
            } else {
                val builtGson = GsonBuilder().create()
                val mediaResponse: ModelResponse?
                try {
                    mediaResponse = builtGson.fromJson(data, ModelResponse::class.java) as ModelResponse?
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                    callback.onFetchedFail(null)
                    return
                }
                val listQuality: ArrayList<DownloadEntry> = ArrayList()
                try {
                    // A video post yields one entry. For other posts, each video child of the
                    // sidecar is added in order and image children are skipped.
                    if (mediaResponse!!.graphql.shortcodeMedia.isVideo) {
                        val videoUrl = mediaResponse.graphql.shortcodeMedia.videoUrl
                        listQuality.add(DownloadEntry(videoUrl, 1))
                    } else {
                        val children = mediaResponse.graphql.shortcodeMedia.edgeSidecarToChildren
                        // A non-video post with no sidecar children leaves the list empty and ends
                        // in onFetchedFail.
                        if (children != null && children.edges.size > 0) {
                            for (edge in children.edges) {
                                if (edge.node.isVideo) {
                                    val videoUrl = edge.node.videoUrl
                                    listQuality.add(DownloadEntry(videoUrl, 1))
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (listQuality.size == 0) {
                    callback.onFetchedFail(null)
                } else {
                    // The title prefers the text of the first caption edge, then the media title,
                    // then the default, with each step guarded by null checks.
                    val title = AppUtils.sanitizeTitle(if (mediaResponse!!.graphql.shortcodeMedia != null && mediaResponse.graphql.shortcodeMedia.edgeMediaToCaption != null && mediaResponse.graphql.shortcodeMedia.edgeMediaToCaption.edges != null && mediaResponse.graphql.shortcodeMedia.edgeMediaToCaption.edges.size > 0 && mediaResponse.graphql.shortcodeMedia.edgeMediaToCaption.edges[0].node != null) mediaResponse.graphql.shortcodeMedia.edgeMediaToCaption.edges
                    [0].node.text else if (mediaResponse.graphql.shortcodeMedia != null && mediaResponse.graphql.shortcodeMedia.title != null) mediaResponse.graphql.shortcodeMedia.title else "Instagram video")
                    val cover = mediaResponse.graphql.shortcodeMedia.displayUrl
                    Collections.sort(listQuality, Comparator<DownloadEntry> { a, b -> a.index - b.index })
                    AppUtils.logDebug(TypedHolder::class.java, listQuality[0].label)
                    val downloadSelection = DownloadSelection(listQuality.size, cover!!, listQuality, title!!, VideoPlatform.INSTA.toString())
                    callback.holder?.resultData?.postValue(downloadSelection)
                }
            }
        } else {
            callback.onFetchedFail(null)
        }
        // Runs after all three branches. The returns taken on a parse error leave before reaching
        // it.
        response.close()
    }

    /**
     * Gson's constructor for EnumMap fields. value must be the field's parameterized type, for
     * example EnumMap<Color, String>, whose first type argument Color is the enum class given to
     * EnumMap. A raw EnumMap or a key type that isn't a plain class raises JsonIOException.
     */
    override fun construct(): Any {
        val keyAndValueType: Type = value as Type
        if (keyAndValueType !is ParameterizedType) {
            throw JsonIOException("Invalid EnumMap type: $keyAndValueType")
        }
        val enumType: Type = keyAndValueType.actualTypeArguments[0]
        if (enumType !is Class<*>) {
            throw JsonIOException("Invalid EnumMap type: $keyAndValueType")
        }
        // Class<Nothing> stands in for the raw enum class.
        @Suppress("UNCHECKED_CAST")
        return EnumMap<Nothing, Any?>(enumType as Class<Nothing>)
    }

    /**
     * Writes the items separated by the separator in value, so a, b, c with ", " gives "a, b, c".
     * An empty iterator writes nothing, and a null item throws NullPointerException from
     * requireNonNull. The catch follows the Appendable contract, since StringBuilder's append
     * doesn't declare IOException.
     */
    fun appendJoined(appendable: StringBuilder, iterator: Iterator<*>) {
        try {
            if (iterator.hasNext()) {
                val first: Any = Objects.requireNonNull<Any>(iterator.next())
                // CharSequences are appended directly, and anything else through toString.
                appendable.append((first as? CharSequence) ?: first.toString())
                while (iterator.hasNext()) {
                    appendable.append(value as String)
                    val next: Any = Objects.requireNonNull<Any>(iterator.next())
                    appendable.append((next as? CharSequence) ?: next.toString())
                }
            }
        } catch (e: IOException) {
            throw AssertionError(e)
        }
    }

    /**
     * With separator "-", join(listOf(1, 2)) returns "1-2", and an empty list returns "".
     */
    fun join(parts: List<*>): String {
        val iterator = parts.iterator()
        val builder = StringBuilder()
        appendJoined(builder, iterator)
        return builder.toString()
    }

    /**
     * Insets listener for the CoordinatorLayout in value. Only insets that differ by equals cause
     * work; equal insets are returned straight away. The status-bar background is drawn when there
     * is a top inset. The view skips drawing when it has neither that background nor one of its
     * own, and a layout pass is requested.
     */
    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val coordinator = value as CoordinatorLayout
        if (!Objects.equals(coordinator.mLastInsets, insets)) {
            coordinator.mLastInsets = insets
            val hasTopInset: Boolean = insets.systemWindowInsetTop > 0
            coordinator.mDrawStatusBarBackground = hasTopInset
            coordinator.setWillNotDraw(!hasTopInset && coordinator.getBackground() == null)
            if (!(insets.isConsumed())) {
                val childCount = coordinator.childCount
                var index = 0
                while (index < childCount) {
                    val childAt = coordinator.getChildAt(index)
                    if (childAt.getFitsSystemWindows() && (childAt.getLayoutParams() as CoordinatorLayout.LayoutParams).behavior != null && insets.isConsumed()) {
                        break
                    }
                    index++
                }
            }
            coordinator.requestLayout()
        }
        return insets
    }

    /**
     * Passes a parsed DownloadItem to the DownloadDetailActivity in value.
     */
    override fun showMedia(mediaInfo: DownloadItem) { DownloadDetailActivity.applyDownloadItem(value as DownloadDetailActivity, mediaInfo) }

    override fun i(manager: AssetManager, path: String): DataFetcher<*> {
        return com.bumptech.glide.load.data.j(manager, path, 1)
    }

    /**
     * Builds a loader chosen by kind. Kind 19 passes the AssetManager in value together with this
     * holder. Kind 20 wraps the Resources in value around the Uri-to-InputStream loader taken from
     * factory. Any other kind uses value as a Context.
     */
    override fun p(factory: y_2): x1.s_2 {
        return when (kind) {
            19 -> {
                val assets = value as AssetManager
                x1.b_2(0, assets, this)
            }
            20 -> {
                val loader = factory.b(Uri::class.java, InputStream::class.java)
                val resources = value as Resources
                x1.b_2(resources, loader)
            }
            else -> {
                val context = value as Context
                x1.o_2(context, 1)
            }
        }
    }
}
