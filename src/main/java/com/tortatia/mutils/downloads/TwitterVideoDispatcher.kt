/*
 * Depending on the constructor, serves as one of several roles. It can be a call dispatcher that
 * moves waiting calls into an in-flight deque and runs them on a cached thread pool. It can be an
 * emoji metadata table that fills a codepoint char array and a lookup structure from an
 * offset-based buffer. It can also be a serial task chain, a builder for a four-field record, a
 * provider assembling q2.i_2, or the OkHttp callback that turns tweet video variants into a
 * DownloadItem. Slots are cast per role, so an instance works only in its constructor's role. In
 * the dispatcher role, pending holds in-flight calls and running holds waiting ones.
 */
package com.tortatia.mutils.downloads

import okhttp3.Response
import android.graphics.Typeface
import androidx.core.view.K_2
import com.galmeVia.videodownloadermastersaver.download_center.DownloadFormatter
import com.google.android.gms.tasks.Task
import d0.t_2
import app.ads.AppUtils
import model.DownloadItem
import app.util.ServiceLocator
import java.io.IOException
import java.io.InterruptedIOException
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.TimeZone
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import y3.Z_2
import okhttp3.internal.UTC
import okhttp3.internal.threadFactory

/**
 * Holder whose four slots are reused by several roles: HTTP call dispatcher, emoji metadata table,
 * serial task queue, property builder and the Twitter video variants callback.
 */
class TwitterVideoDispatcher : okhttp3.Callback, javax.inject.Provider<Any?> {
    /**
     * Holds, by role: the Typeface, the jailbroken flag, a provider, a deque whose size
     * promoteCalls reads, or the video title.
     */
    @JvmField var extra: Any? = null
    /**
     * Holds, by role: the metadata list, the thread pool, the Tasks executor, the platform, a
     * provider, or the ExtractCallback.
     */
    @JvmField var callback: Any? = null
    /**
     * Holds, by role: the metadata lookup structure, the in-flight deque, the lock object for task
     * chaining, the build version, a provider, or the tweet id.
     */
    @JvmField var pending: Any? = null
    /**
     * Holds, by role: the codepoint char array, the waiting deque, the tail Task of the chain, the
     * version, a provider, or the last DownloadItem argument.
     */
    @JvmField var running: Any? = null

    constructor(typeface: Typeface, metadataList: e0.b_2) {
        extra = typeface
        callback = metadataList
        pending = d0.q_2(1024)
        // a(6) gives the field's offset, or 0 when the field is absent. Otherwise the int at that
        // position is a relative offset to the vector, whose first int is its length. An absent
        // list therefore means zero entries.
        val offset = metadataList.a(6)
        val count: Int
        if (offset != 0) {
            val position = offset + metadataList.a
            val vectorStart = (metadataList.d as ByteBuffer).getInt(position) + position
            count = (metadataList.d as ByteBuffer).getInt(vectorStart)
        } else {
            count = 0
        }
        // Two chars per entry, because a codepoint may need a surrogate pair.
        running = CharArray(count * 2)
        val listOffset = metadataList.a(6)
        val listLength: Int
        if (listOffset != 0) {
            val position = listOffset + metadataList.a
            val vectorStart = (metadataList.d as ByteBuffer).getInt(position) + position
            listLength = (metadataList.d as ByteBuffer).getInt(vectorStart)
        } else {
            listLength = 0
        }
        // Each entry writes its codepoint at index*2 and is added to pending over the range
        // 0..b()-1. b() must be positive, or checkArgument fails.
        for (index in 0 until listLength) {
            val metadata = t_2(this, index)
            val item: K_2 = metadata.c()
            val codepointOffset = item.a(4)
            // A missing codepoint field is read as 0.
            val codepoint = if (codepointOffset != 0) (item.d as ByteBuffer).getInt(codepointOffset + item.a) else 0
            Character.toChars(codepoint, running as CharArray, index * 2)
            ServiceLocator.checkArgument("invalid metadata codepoint length", metadata.b() > 0)
            val end = metadata.b() - 1
            (pending as d0.q_2).a(metadata, 0, end)
        }
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?) {
        callback = first
        running = second
        pending = third
        extra = fourth
    }

    constructor()

    fun build(): Z_2 {
        // Every null field is named in one message. For example, a null platform and jailbroken
        // give "Missing required properties: platform jailbroken".
        var missing = if (callback as Int? == null) " platform" else ""
        if (running as String? == null) {
            missing = missing + " version"
        }
        if (pending as String? == null) {
            missing = missing + " buildVersion"
        }
        if (extra as Boolean? == null) {
            missing = missing + " jailbroken"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return Z_2(callback as Int, running as String, pending as String, extra as Boolean)
    }

    /**
     * Created lazily under this lock, with no core threads, an unbounded maximum and a 60-second
     * idle timeout. The SynchronousQueue means each execute either reuses an idle thread or starts
     * a new one.
     */
    @Synchronized fun getExecutorService(): ExecutorService {
        if (callback as ThreadPoolExecutor? == null) {
            val name = K5.e_2.b + " Dispatcher"
            this.callback = ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(), threadFactory(name, false))
        }
        return this.callback as ThreadPoolExecutor
    }

    /**
     * Checks in-flight calls first, then waiting ones, comparing call.c.b.a.d with url by
     * equality. Returns the first match, or null.
     */
    fun findCall(url: String?): N5.n_2? {
        for (call in this.pending as ArrayDeque<*>) {
            call as N5.n_2
            if (call.c.b.a.d == url) return call
        }
        for (runningCall in running as ArrayDeque<*>) {
            runningCall as N5.n_2
            if (runningCall.c.b.a.d == url) return runningCall
        }
        return null
    }

    /**
     * Removing a call that is not present throws AssertionError. Promotion runs only after the
     * lock is released.
     */
    fun finish(calls: ArrayDeque<*>, call: Any?) {
        synchronized(this) {
            if (!calls.remove(call)) throw AssertionError("Call wasn't in-flight!")
        }
        promoteCalls()
    }

    fun finishCall(call: N5.n_2) {
        // The counter is lowered before removal, so the promotion that follows sees the freed
        // slot.
        call.b.decrementAndGet() //主动减少call数量
        finish((pending as ArrayDeque<*>)!!, call)
    }

    /**
     * Under the lock, waiting calls move to the in-flight deque in order until it holds 64. A call
     * whose counter is already 5 or more stays waiting, and later calls are still checked. Each
     * moved call's counter goes up, and execution happens outside the lock.
     */
    fun promoteCalls() {
        val utcZone: TimeZone = UTC
        val calls = ArrayList<N5.n_2>()
        synchronized(this) {
            val iterator = (running as ArrayDeque<*>)!!.iterator()
            while (iterator.hasNext()) {
                val call = iterator.next() as N5.n_2
                //1.最大64的call
                if ((pending as ArrayDeque<*>)!!.size >= 64) break
                //2.最大5的host
                if (call.b.get() < 5) {
                    iterator.remove()
                    call.b.incrementAndGet() //主动添加call数量
                    calls.add(call)
                    (pending as ArrayDeque<N5.n_2>)!!.add(call)
                }
            }
            synchronized(this) {
                (pending as ArrayDeque<*>)!!.size
                (extra as ArrayDeque<*>)!!.size
            }
        }
        // When the pool is shut down, each promoted call is undone: its counter is lowered and it
        // leaves the in-flight deque. Its callback then gets an InterruptedIOException without a
        // cause.
        val isShutdown = (getExecutorService() as ThreadPoolExecutor).isShutdown
        //shutdown,执行rejected异常
        if (isShutdown) {
            for (call in calls) {
                call.b.decrementAndGet()
                synchronized(this) { (pending as ArrayDeque<*>)!!.remove(call) }
                val e = InterruptedIOException("executor rejected")
                e.initCause(null)
                val real = call.c
                real.g(e)
                call.a.onFailure(real, e)
            }
        } else {
            // If execute throws RejectedExecutionException, the call fails with it as the cause.
            // The finally block then ends the call through real.a.a.finishCall, which promotes
            // again.
            for (call in calls) {
                val service = getExecutorService()
                val real = call.c
                var success = false
                try {
                    (service as ThreadPoolExecutor?)!!.execute(call)
                    success = true
                } catch (e: RejectedExecutionException) {
                    val io = InterruptedIOException("executor rejected")
                    io.initCause(e)
                    val rejected = call.c
                    rejected.g(io)
                    call.a.onFailure(rejected, io)
                } finally {
                    if (!success) real.a.a.finishCall(call)
                }
            }
        }
    }

    /**
     * Locking on pending keeps continuations in call order, since f runs after the task currently
     * in running. running is then replaced by a further continuation of the new task, so the next
     * submission waits for this one, and the caller gets the task itself.
     */
    fun continueWithResult(f: Callable<*>): Task<*> {
        synchronized(pending!!) {
            val task = (running as Task<Any?>?)!!.continueWith<Any?>(callback as ExecutorService?, L0.k(f, 19))
            running = task.continueWith(callback as ExecutorService?, s0.b_2())
            return task
        }
    }

    //不会返回null
    override fun get(): Any {
        // Builds a new q2.i_2 from whatever the four providers return on this call.
        val executor = (callback as f5.a_2<*>?)!!.get() as Executor?
        val networkClient = (running as f5.a_2<*>?)!!.get() as r2.d_2?
        val timer = (pending as javax.inject.Provider<*>)!!.get() as q2.c_2?
        val objects = (extra as f5.a_2<*>?)!!.get() as s2.c_2?
        return q2.i_2(executor, networkClient, timer, objects)
    }

    /**
     * Same chaining as continueWithResult, but through continueWithTask, so the wrapped callable
     * yields a task that the chain waits on.
     */
    fun continueWithTask2(f: Callable<*>): Task<*> {
        synchronized(pending!!) {
            val task = (running as Task<Any?>?)!!.continueWithTask<Any?>(callback as ExecutorService?, L0.k(f, 19))
            running = task.continueWith(callback as ExecutorService?, s0.b_2())
            return task
        }
    }

    /**
     * A network failure reports null to the listener.
     */
    override fun onFailure(call: okhttp3.Call, e: IOException) {
        e.printStackTrace()
        (callback as ExtractCallback).onFailed(null)
    }

    @Throws(IOException::class)
    override fun onResponse(call: okhttp3.Call, response: Response) {
        val listener = callback as ExtractCallback
        if (response.isSuccessful && response.code == 200) {
            val xml = try {
                response.body!!.string()
            } catch (e: IOException) {
                listener.onFailed(null)
                response.close()
                return
            }

            val list = ArrayList<DownloadEntry>()
            // Both tags must be found past index 0 for any variant to be read.
            var firstIdx = xml!!.indexOf("<tw:videoVariants>")
            if (firstIdx > 0) {
                val lastIdx = xml.indexOf("</tw:videoVariants>", firstIdx)
                if (lastIdx > 0) {
                    // skip the opening tag and the character after it
                    firstIdx += 19
                    val split = xml.substring(firstIdx, lastIdx).split("\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (split.isNotEmpty()) {
                        for (st in split) {
                            // Lines without an mp4 content type are skipped, so an m3u8 variant
                            // listed first does not hide the mp4 ones.
                            if (!st.contains("content_type=\"video/mp4\"")) continue
                            // The url must start past index 0 of the line; adding 5 skips the
                            // url=" prefix.
                            var beginIdx = st.indexOf("url=\"")
                            if (beginIdx > 0) {
                                beginIdx += 5
                                val endIdx = st.indexOf("\"", beginIdx)
                                if (endIdx > 0) {
                                    val url = URLDecoder.decode(st.substring(beginIdx, endIdx), "UTF-8")
                                    AppUtils.logDebug(TwitterVideoDispatcher::class.java, url)
                                    beginIdx = st.indexOf("bit_rate=\"")
                                    if (beginIdx > 0) {
                                        beginIdx += 10
                                        val quality = st.substring(beginIdx, st.indexOf("\"", beginIdx))
                                        try {
                                            val qVal = quality.toLong()
                                            // The level is computed once for the log label and
                                            // again for the entry.
                                            val label = DownloadFormatter.qualityLabel(ServiceLocator.levelForSize(qVal))
                                            AppUtils.logDebug(TwitterVideoDispatcher::class.java, "quality " + label)
                                            list.add(DownloadEntry(url, ServiceLocator.levelForSize(qVal)))
                                        } catch (ignored: NumberFormatException) {
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // A result is sent only when at least one mp4 variant was parsed. The title defaults
            // to "Twitter video" and is cut to its first 100 characters.
            if (list.size > 0) {
                val platform = VideoPlatform.TWITTER
                var title: String? = extra as String?
                if (title == null) title = "Twitter video"
                else if (title.length > 100) title = title.substring(0, 100)
                val tweetId = pending as String?
                val info = DownloadItem(tweetId, platform, list, title, running as String?)
                listener.onResult(info)
            } else listener.onFailed(null)
        } else {
            listener.onFailed(null)
        }
        // Closes the response on every path that reaches here; the read-failure path closes it
        // itself.
        response.close()
    }
}
