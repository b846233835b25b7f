/*
 * Reads an image held in a ByteBuffer, finding its type and orientation through a list of header
 * parsers and decoding it to a Bitmap. Depending on the constructor, the same three untyped slots
 * instead serve view-model lookup, animator-state recording, lifecycle event posting, a
 * backend-name/priority builder, HTTPS GET requests, or the guest-token response callback. Each
 * method casts the slots to the types its role expects, so an instance works only in the role its
 * constructor set up; any other method fails on a cast. The guest-token callback starts a second
 * OkHttp request, and DownloadCallback handles its reply with the same ExtractCallback.
 */
package com.tortatia.mutils.downloads

import A1.w_2
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Callback
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Q_2
import androidx.lifecycle.V_2
import androidx.lifecycle.X_2
import androidx.lifecycle.Z_2
import androidx.lifecycle.b0
import androidx.lifecycle.LifecycleRegistry
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParserUtils
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import kotlin.jvm.internal.Reflection
import kotlin.jvm.internal.TypeIntrinsics
import app.ads.AppUtils
import kotlin.jvm.javaObjectType
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.io.UnsupportedEncodingException
import java.net.URL
import java.net.URLEncoder
import java.nio.Buffer
import java.nio.ByteBuffer
import javax.net.ssl.HttpsURLConnection

/**
 * Holder whose three slots are reused by several roles: image reader, view model lookup,
 * animator states, lifecycle event posting, GET requests and the guest token callback.
 */
class AppViewModelProvider : Callback, w_2 {
    /**
     * Holds, by role: the image buffer, the animator tuple list, the view-model store, the
     * LifecycleRegistry, GET query parameters, payload bytes, or the ExtractCallback.
     */
    @JvmField var first: Any? = null
    /**
     * Holds, by role: the header parser list, the view-model factory, the Handler, the GET base
     * URL, the backend name, or the value passed on to DownloadCallback.
     */
    @JvmField var second: Any? = null
    /**
     * Holds, by role: the ArrayPool, the animator listener, creation extras, the last posted
     * runnable, GET headers, the priority, or the tweet id placed in the tweets URL.
     */
    @JvmField var third: Any? = null

    /**
     * Mode 12 makes first and third empty lists and leaves second null. Any other mode sets up the
     * animator-state role: third becomes an A2.a_2 built with this instance, and addState attaches
     * it to every animator.
     */
    constructor(mode: Int) {
        when (mode) {
            12 -> {
                first = ArrayList<Any?>()
                third = ArrayList<Any?>()
            }
            else -> {
                first = ArrayList<Any?>()
                second = null
                third = A2.a_2(this, 4)
            }
        }
    }

    constructor(store: b0, factory: Z_2, extras: l0.c_2) {
        first = store
        second = factory
        third = extras
    }

    constructor(o1: Any?, o2: Any?, o3: Any?) {
        first = o1
        second = o2
        third = o3
    }

    /**
     * Builder role: first starts null and reaches build as nullable payload bytes.
     */
    constructor(second: String?, third: String?) {
        this.second = second
        this.third = third
        first = null
    }

    constructor()

    /**
     * Wraps a view of the buffer as a stream, so BitmapFactory decodes it with the caller's
     * options.
     */
    override fun a(options: BitmapFactory.Options): Bitmap? {
        val buffer = N1.c_2.c(first as ByteBuffer)
        return BitmapFactory.decodeStream(N1.a_2(buffer), null, options)
    }

    fun addState(states: IntArray, animator: ValueAnimator) {
        // Tuples are kept in insertion order, and the shared listener from the constructor is
        // added to each animator registered.
        val tuple = V2.e_2(10, states, animator)
        animator.addListener(third as A2.a_2)
        (first as ArrayList<Any?>).add(tuple)
    }

    override fun c() {}

    @Throws(IOException::class)
    override fun d(): Int {
        // Parsers are asked in list order, and the first orientation other than -1 wins. The
        // method returns -1 when no parser knows the orientation or when the buffer view is null.
        val buffer = N1.c_2.c(first as ByteBuffer)
        val arrayPool = third as ArrayPool
        if (buffer != null) {
            val parsers = second as ArrayList<*>
            val size = parsers.size
            for (i in 0 until size) {
                val parser = parsers[i] as ImageHeaderParser
                val orientation = try {
                    parser.getOrientation(buffer, arrayPool)
                } finally {
                    // rewind so the next parser reads from the start
                    (buffer as Buffer).position(0)
                }
                if (orientation != -1) {
                    return orientation
                }
            }
            return -1
        }
        return -1
    }

    /**
     * Gathers every missing required property into one message. For example, both null gives
     * "Missing required properties: backendName priority". Payload bytes in first may stay null.
     */
    fun build(): k2.i_2 {
        var missing = if (second as String? == null) " backendName" else ""
        if (third as h2.c_2? == null) {
            missing = missing + " priority"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return k2.i_2(second as String, first as ByteArray?, third as h2.c_2)
    }

    @Throws(IOException::class)
    override fun f(): ImageHeaderParser.ImageType {
        // Type detection uses the same parser list as orientation, through Glide's utility.
        val buffer = N1.c_2.c(first as ByteBuffer)
        return ImageHeaderParserUtils.getType(second as ArrayList<*>, buffer)
    }

    @Throws(IOException::class)
    fun executeGet(): A3.a_2 {
        var body: String? = null
        var stream: InputStream? = null
        var connection: HttpsURLConnection? = null
        val responseCode: Int
        try {
            val url = buildUrl(first as HashMap<*, *>, second as String)
            val message = "GET Request URL: $url"
            // Logs the URL only when verbose logging is enabled for that tag.
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", message, null)
            }
            connection = URL(url).openConnection() as HttpsURLConnection
            connection.readTimeout = 10000
            connection.connectTimeout = 10000
            connection.requestMethod = "GET"
            for (entry in (third as HashMap<*, *>).entries) {
                connection.addRequestProperty(entry.key as String, entry.value as String)
            }
            connection.connect()
            responseCode = connection.responseCode
            stream = connection.inputStream
            if (stream != null) {
                val reader: Reader = BufferedReader(InputStreamReader(stream, "UTF-8"))
                val chars = CharArray(8192)
                val builder = StringBuilder()
                while (true) {
                    val read = reader.read(chars)
                    if (read == -1) {
                        break
                    }
                    builder.append(chars, 0, read)
                }
                body = builder.toString()
            }
        } finally {
            // Runs on success and on exception alike. The stream is closed before the connection
            // is released.
            stream?.close()
            connection?.disconnect()
        }
        return A3.a_2(responseCode, body, 0)
    }

    /**
     * Returns the model stored under key if it is an instance of the requested class. Otherwise
     * the factory creates one and it replaces the entry. A missing key gives a null model, which
     * fails the instance check, so a model is created.
     */
    fun getViewModel(key: String, modelClass: kotlin.jvm.internal.e_2): X_2 {
        val store = first as b0
        val viewModels = store.a
        val viewModel = viewModels.get(key) as X_2?
        val jClass = modelClass.a
        // A class listed in this map is checked as a function of that arity. Otherwise primitive
        // classes are boxed first, so int is tested against Integer.
        val arity = kotlin.jvm.internal.e_2.b.get(jClass) as Int?
        val isInstance = if (arity != null) {
            TypeIntrinsics.isFunctionOfArity(viewModel, arity)
        } else {
            (if (jClass.isPrimitive) Reflection.getOrCreateKotlinClass(jClass).javaObjectType else jClass).isInstance(viewModel)
        }
        val factory = second as Z_2
        if (isInstance) {
            // For this factory kind, a reused model goes to Q_2.a only when factory.d is set, and
            // factory.e must then be non-null.
            if (factory is V_2) {
                val model = viewModel!!
                val lifecycle = factory.d
                if (lifecycle != null) {
                    Q_2.a(model, factory.e!!, lifecycle)
                }
            }
            return viewModel as X_2
        }
        // Extras are copied before the key is added under m0.b_2.a, so the caller's extras are
        // left unchanged.
        val extras: l0.c_2 = l0.d_2(third as l0.c_2)
        extras.a.put(m0.b_2.a, key)
        val created: X_2 = try {
            factory.a(modelClass, extras)
        } catch (e: Error) {
            factory.a(modelClass, l0.a_2.b)
        }
        // Any model already stored under the key is replaced and has a() called on it.
        val previous = viewModels.put(key, created) as X_2?
        previous?.a()
        return created
    }

    /**
     * Runs the previously posted runnable directly before queuing the new one at the front of the
     * Handler queue. An earlier event is thus delivered before the next even if the Handler has
     * not reached it yet.
     */
    fun postEvent(event: Lifecycle.Event) {
        val lastRunnable = third as A2.c_2?
        lastRunnable?.run()
        val runnable = A2.c_2(first as LifecycleRegistry, event)
        third = runnable
        (second as Handler).postAtFrontOfQueue(runnable)
    }

    /**
     * Rejects null at once rather than at build time.
     */
    fun setBackendName(backendName: String?) {
        if (backendName == null) {
            throw NullPointerException("Null backendName")
        }
        second = backendName
    }

    /**
     * A network failure reports null to the listener and sends no request.
     */
    override fun onFailure(call: okhttp3.Call, e: IOException) {
        e.printStackTrace()
        (first as ExtractCallback).onFailed(null)
    }

    /**
     * Only an HTTP 200 whose body parses to a non-empty guestToken leads to the tweets request.
     * Every other path calls onFailed(null) exactly once.
     */
    override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
        val callback = first as ExtractCallback
        var tokenResult: TokenResult? = null
        if (response.isSuccessful && response.code == 200) {
            val gson: com.google.gson.Gson = com.google.gson.GsonBuilder().create()
            try {
                tokenResult = gson.fromJson(response.body!!.string(), TokenResult::class.java) as TokenResult?
            } catch (e: Exception) {
                // A parse failure is reported once and sends no tweet request.
                callback.onFailed(null)
                response.close()
                return
            }

            // An empty or absent guest token (or an empty body) sends no tweet request and reports failure.
            if (tokenResult != null && tokenResult.guestToken != null && tokenResult.guestToken != "") {
                val token = tokenResult.guestToken

                val clientBuilder: OkHttpClient.Builder = OkHttpClient().newBuilder()
                val builder = Request.Builder()
                // The tweet id from third is appended as is. The query asks for attached media
                // with their variants, sizes, durations and preview images.
                val uri = "https://api.x.com/2/tweets/" + (third as String?) + "?expansions=attachments.media_keys&media.fields=duration_ms,height,preview_image_url,variants,width"
                builder.url(uri)
                builder.addHeader("Authorization", "Bearer YOUR_BEARER_TOKEN")
                builder.addHeader("x-guest-token", token)
                val request = builder.build()
                // The listener hears about the tweet result or failure only through
                // DownloadCallback, which also receives second.
                clientBuilder.build().newCall(request).enqueue(DownloadCallback(0, callback, second as String?))
                AppUtils.logDebug(AppViewModelProvider::class.java, "Token twitter received")
            } else callback.onFailed(null)
        } else {
            callback.onFailed(null)
        }
        // Closes the response on every path that gets here; the parse-failure path closes it
        // itself before returning.
        response.close()
    }

    companion object {
        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun buildUrl(params: HashMap<*, *>, url: String): String {
            val builder = StringBuilder()
            val iterator = params.entries.iterator()
            if (iterator.hasNext()) {
                val entry = iterator.next()
                builder.append(entry.key as String)
                builder.append("=")
                builder.append(if (entry.value != null) URLEncoder.encode(entry.value as String, "UTF-8") else "")
            }
            while (iterator.hasNext()) {
                val next = iterator.next()
                builder.append("&")
                builder.append(next.key as String)
                builder.append("=")
                builder.append(if (next.value != null) URLEncoder.encode(next.value as String, "UTF-8") else "")
            }
            val query = builder.toString()
            if (query.isEmpty()) {
                return url
            }
            if (url.contains("?")) {
                return url + (if (!url.endsWith("&")) "&" + query else query)
            }
            return url + "?" + query
        }
    }
}
