/*
 * Lets one class serve several unrelated roles: reading image headers from a rewindable stream,
 * converting drawables, providing an event runtime, visiting jsoup nodes to write HTML text,
 * building work requests, encoding a metrics message, handling a Vimeo config HTTP response, and
 * printing a named chain of values. The constructor fixes `kind` and fills the three untyped slots
 * `primary`, `secondary` and `tertiary` with that role's state. Each method casts the slots to the
 * types its own role expects, so calling it on an instance built for another role fails at the
 * first cast. Roles without a dedicated constructor get their slots from the four-argument
 * constructor or by direct assignment.
 */
package com.tortatia.mutils.downloads

import animated.AnimatedGifDrawable

import backnav.Api33BackCallback
import backnav.Api34BackCallback
import backnav.BackGestureHandler

import bitmap.BitmapHolder
import com.bumptech.glide.load.resource.bitmap.ImageReader
import bitmap.RewindableBufferedStream

import app.widgets.ValueHolder

import com.google.gson.Gson

import daylight.DaylightState

import encoders.EncodingError
import encoders.ObjectValueEncoder
import encoders.ValueEncoder

import encoding.BinaryEncoderContext

import fallback.FallbackEncoder

import com.bumptech.glide.load.ImageHeaderParserUtils

import okhttp3.Call
import okhttp3.Response
import okhttp3.Callback

import androidx.work.impl.model.WorkSpec

import app.ads.AppUtils

import model.DownloadItem

import messages.MetricsMessage

import options.DecodeOptions

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool

import javax.inject.Provider

import providers.UploaderProvider

import regex.MatchGroups

import resource.ResourceHandle

import scheduling.EventScheduler

import text.Padding
import text.TextAppender

import transcode.AnimatedGifConverter
import transcode.ResourceConverter

import transport.EventRuntime

import traversal.TreeVisitor

import upload.EventUploader
import upload.WorkStarter

import uptime.UptimeClock

import com.bumptech.glide.util.Preconditions
import util.SourceInputStream

import validate.Assertions

import wallclock.WallClock

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.os.Build
import android.view.View

import androidx.work.OverwritingInputMerger

import com.bumptech.glide.load.ImageHeaderParser
import com.tortatia.mutils.downloads.vimeo.VimeoConfig
import com.tortatia.mutils.downloads.vimeo.VimeoInfo
import com.tortatia.mutils.downloads.vimeo.VimeoVideo

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.UUID
import java.util.regex.Matcher

import org.jsoup.nodes.v_2

open class DownloadHelper : Callback, ImageReader, ResourceConverter, Provider<Any>, TreeVisitor {

    // Selects which of the merged roles this instance serves; set by the constructors.
    @JvmField
    val kind: Int

    /**
     * First slot, typed by role: the h_2 built from the image stream (kind 1), a back callback or
     * null (kind 4), the Context (kind 9), the current request UUID (kind 7), the chain head (kind
     * 8), the Matcher (kind 14), or whatever the caller supplies.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second slot: the ArrayPool, the BackGestureHandler, the LocationManager, the WorkSpec being
     * built, the same chain head as primary, a MatchGroups around this instance, or a
     * caller-supplied value.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Third slot: the header parser list, the View, a DaylightState, the tag set, the chain's
     * name, or a caller-supplied value.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Leaves every slot null, so any role method called before the slots are assigned fails on its
     * first cast.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Stores the three objects unchecked. Roles such as convert, get, encode, the jsoup visitor
     * and the HTTP callback have no dedicated constructor, so their slots come from here or from
     * direct field assignment.
     */
    constructor(kind: Int, o1: Any?, o2: Any?, o3: Any?) {
        this.kind = kind
        primary = o1
        secondary = o2
        tertiary = o3
    }

    /**
     * Kind 1, image header reading. A null pool or list throws before the h_2 is built; the stream
     * itself is not checked.
     */
    constructor(stream: SourceInputStream?, list: ArrayList<*>?, pool: ArrayPool?) {
        kind = 1
        Preconditions.checkNotNull(pool, "Argument must not be null")
        secondary = pool
        Preconditions.checkNotNull(list, "Argument must not be null")
        tertiary = list
        // Every image method below reads the RewindableBufferedStream back out of this object's b
        // field.
        primary = com.bumptech.glide.load.data.h_2(
            stream, pool
        )
    }

    /**
     * Picks the callback by running SDK: API 34 and above get the API 34 version, API 33 gets the
     * API 33 version, and anything older stores null.
     */
    constructor(handler: BackGestureHandler?, view: View?) {
        kind = 4
        primary =
            if (Build.VERSION.SDK_INT >= 34) Api34BackCallback() else if (Build.VERSION.SDK_INT >= 33) Api33BackCallback() else null
        secondary = handler
        tertiary = view
    }

    constructor(context: Context?, locationManager: LocationManager?) {
        kind = 9
        tertiary = DaylightState()
        primary = context
        secondary = locationManager
    }

    /**
     * Kind 7, a work request builder. The random id becomes the spec's id, the worker class name
     * also becomes the first tag, and inputs are merged with OverwritingInputMerger.
     */
    constructor(workerClass: Class<*>) {
        kind = 7
        tertiary = HashSet<String>()
        primary = UUID.randomUUID()
        secondary = WorkSpec(
            (primary as UUID).toString(), workerClass.name
        )
        (tertiary as HashSet<String>).add(workerClass.name)
        (secondary as WorkSpec).inputMergerClassName =
            OverwritingInputMerger::class.java
                .name
    }

    /**
     * Kind 8: a single new Streams node fills both slots, and toString starts printing from the
     * node after it.
     */
    constructor(name: String?) {
        kind = 8
        val hub = Streams()
        primary = hub
        secondary = hub
        tertiary = name
    }

    /**
     * Kind 14: keeps the matcher, and MatchGroups receives this instance as its source.
     */
    constructor(matcher: Matcher?, input: String) {
        kind = 14
        primary = matcher
        secondary = MatchGroups(this)
    }


    /**
     * Rewinds before decoding, so the bitmap is read from the start even after a header read has
     * consumed bytes.
     */
    override fun decodeBitmap(options: BitmapFactory.Options?): Bitmap? {
        val drawable =
            ((primary as com.bumptech.glide.load.data.h_2).b) as RewindableBufferedStream
        drawable.reset()
        return BitmapFactory.decodeStream(
            drawable,
            null,
            options
        )
    }

    /**
     * Dispatches on the drawable's runtime class. A BitmapDrawable's bitmap is wrapped with the
     * pool in primary and passed to the ValueHolder in secondary. An AnimatedGifDrawable goes
     * whole to the converter in tertiary. Any other drawable, including null, yields null.
     */
    override fun convert(resource: ResourceHandle, options: DecodeOptions?): ResourceHandle? {
        val d = resource.get() as Drawable?
        return if (d is BitmapDrawable) {
            val bitmap: BitmapHolder =
                BitmapHolder.wrap(
                    d.bitmap,
                    primary as BitmapPool?
                )
            (secondary as ValueHolder).convert(
                bitmap,
                options
            )
        } else if (d is AnimatedGifDrawable) {
            (tertiary as AnimatedGifConverter).convert(resource, options)
        } else {
            null
        }
    }

    /**
     * Sets markLimit to the buffer's current length while holding the stream's monitor, so the
     * limit and the buffer are read and written together.
     */
    override fun stopGrowingBuffers() {
        val drawable =
            ((primary as com.bumptech.glide.load.data.h_2).b) as RewindableBufferedStream
        synchronized(drawable) {
            drawable.markLimit = drawable.buffer.size
        }
    }

    /**
     * Rewinds, then passes the stream to the parser list in tertiary, using the pool in secondary
     * for scratch arrays.
     */
    @Throws(IOException::class)
    override fun getImageOrientation(): Int {
        val drawable =
            ((primary as com.bumptech.glide.load.data.h_2).b) as RewindableBufferedStream
        drawable.reset()
        return ImageHeaderParserUtils.getOrientation(
            tertiary as ArrayList<*>?,
            drawable,
            secondary as ArrayPool?
        )
    }

    fun elementHead(jsoupElement: org.jsoup.nodes.j, depth: Int) {
        jsoupElement.x(
            secondary as TextAppender?,
            tertiary as org.jsoup.nodes.f_2?
        )
    }

    /**
     * Same rewind-then-parse sequence as getImageOrientation, so the two calls can be made in
     * either order.
     */
    @Throws(IOException::class)
    override fun getImageType(): ImageHeaderParser.ImageType? {
        val drawable =
            ((primary as com.bumptech.glide.load.data.h_2).b) as RewindableBufferedStream
        drawable.reset()
        return ImageHeaderParserUtils.getType(
            tertiary as ArrayList<*>?,
            drawable,
            secondary as ArrayPool?
        )
    }

    fun nodeHead(jsoupNode: org.jsoup.nodes.n_2, depth: Int) {
        jsoupNode.x(
            secondary as TextAppender?,
            tertiary as org.jsoup.nodes.f_2?
        )
    }

    /**
     * Each call builds a new EventRuntime with fresh wall and uptime clocks, taking the scheduler,
     * uploader and work starter from the three providers, so those providers decide whether the
     * parts are shared between runtimes.
     */
    override fun get(): Any {
        return EventRuntime(
            WallClock(),
            UptimeClock(),
            (primary as Provider<*>).get() as EventScheduler?,
            (secondary as UploaderProvider).get() as EventUploader?,
            (tertiary as WorkStarterProvider).get() as WorkStarter?
        )
    }

    fun elementTail(element: org.jsoup.nodes.j, depth: Int) {
        element.Q(
            secondary as TextAppender?,
            tertiary as org.jsoup.nodes.f_2?
        )
    }

    /**
     * Only element nodes get a closing step; text and other nodes write nothing on exit.
     */
    override fun tail(node: org.jsoup.nodes.o_2?, depth: Int) {
        when (node) {
            is org.jsoup.nodes.j -> {
                elementTail(node, depth)
            }
        }
    }

    /**
     * Writes the node's text through l_2.c with the output's a and b values. Bit 1 is always set
     * on the flags, so the 0 passed from head arrives as 1.
     */
    fun textHead(
        v: v_2,
        flags: Int,
        depth: Int
    ) {
        val text = v.E()
        val out = tertiary as org.jsoup.nodes.f_2
        val appender = secondary as TextAppender?
        val escapeTable = org.jsoup.nodes.l_2.a
        org.jsoup.nodes.l_2.c(
            text,
            appender,
            out.a,
            out.b,
            flags or 1
        )
    }

    /**
     * Returns a t_2 holding the current id, spec and tag set, then resets the builder so the next
     * build yields a separate request.
     */
    fun build(): androidx.work.t_2 {
        val id = primary as UUID?
        val workSpec =
            secondary as WorkSpec
        val tags =
            tertiary as HashSet<String?>?
        val request = androidx.work.t_2()
        request.a = id
        request.b = workSpec
        // The tag set is not replaced afterwards, so later requests hold the same set object as
        // this one.
        request.c = tags
        val constraints: androidx.work.c_2 =
            workSpec.constraints
        // Counts as a content trigger only when the h collection has at least one entry.
        val isContentUriTrigger =
            constraints.h.a.size > 0
        val keepAt23 = constraints.d
        val keepAt26 = constraints.b
        val keepAt30 = constraints.c
        val areContraintsUnsupported =
            isContentUriTrigger || keepAt23 || keepAt26 || keepAt30
        // Throws for an expedited spec with a content trigger or any of the three boolean flags
        // set, before any builder state is changed.
        if ((secondary as WorkSpec).expedited
            && areContraintsUnsupported
        ) {
            throw IllegalArgumentException("Expedited jobs only support network and storage constraints")
        }
        // The next request gets a fresh id and its own copy of the spec.
        primary = UUID.randomUUID()
        // Every default given to the new spec below is later overwritten by a value copied from
        // the old spec.
        val oldWorkSpec =
            secondary as WorkSpec
        val newWorkSpec = WorkSpec()
        newWorkSpec.state = 1
        newWorkSpec.input = androidx.work.i_2.c
        newWorkSpec.output = newWorkSpec.input
        newWorkSpec.constraints = androidx.work.c_2.i
        newWorkSpec.backoffPolicy = 1
        newWorkSpec.backoffDelayDuration = 30000L
        newWorkSpec.scheduleRequestedAt = -1L
        newWorkSpec.outOfQuotaPolicy = 1
        newWorkSpec.id = oldWorkSpec.id
        newWorkSpec.workerClassName = oldWorkSpec.workerClassName
        newWorkSpec.state = oldWorkSpec.state
        newWorkSpec.inputMergerClassName = oldWorkSpec.inputMergerClassName
        // Input and output become new i_2 objects made from the old ones rather than reusing the
        // old references.
        newWorkSpec.input = androidx.work.i_2(oldWorkSpec.input)
        newWorkSpec.output = androidx.work.i_2(oldWorkSpec.output)
        newWorkSpec.initialDelay = oldWorkSpec.initialDelay
        newWorkSpec.intervalDuration = oldWorkSpec.intervalDuration
        newWorkSpec.flexDuration = oldWorkSpec.flexDuration
        val oldConstraints = oldWorkSpec.constraints
        // Constraints get a new c_2 object. Its f and g stay at -1, while h is set to the old h
        // reference, so that collection is shared between the returned spec and the next one.
        val newConstraints = androidx.work.c_2(0)
        newConstraints.a = 1
        newConstraints.f = -1L
        newConstraints.g = -1L
        newConstraints.h = androidx.work.e_2()
        newConstraints.b = oldConstraints.b
        newConstraints.c = oldConstraints.c
        newConstraints.a = oldConstraints.a
        newConstraints.d = oldConstraints.d
        newConstraints.e = oldConstraints.e
        newConstraints.h = oldConstraints.h
        newWorkSpec.constraints = newConstraints
        newWorkSpec.runAttemptCount = oldWorkSpec.runAttemptCount
        newWorkSpec.backoffPolicy = oldWorkSpec.backoffPolicy
        newWorkSpec.backoffDelayDuration = oldWorkSpec.backoffDelayDuration
        newWorkSpec.lastEnqueueTime = oldWorkSpec.lastEnqueueTime
        newWorkSpec.minimumRetentionDuration = oldWorkSpec.minimumRetentionDuration
        newWorkSpec.scheduleRequestedAt = oldWorkSpec.scheduleRequestedAt
        newWorkSpec.expedited = oldWorkSpec.expedited
        newWorkSpec.outOfQuotaPolicy = oldWorkSpec.outOfQuotaPolicy
        secondary = newWorkSpec
        // The fresh id is applied last; until this line the new spec carries the old spec's id.
        newWorkSpec.id = (primary as UUID).toString()
        return request
    }


    /**
     * Looks up the object encoder registered for MetricsMessage in primary. The context also
     * carries the value encoders from secondary and the fallback from tertiary for nested fields.
     * A missing registration throws EncodingError before anything is written.
     */
    @Throws(IOException::class)
    fun encode(
        message: MetricsMessage?,
        outputStream: ByteArrayOutputStream?
    ) {
        val defaults = BinaryEncoderContext.defaults
        val valueEncoders = secondary as HashMap<Class<*>, Any>?
        val objectEncoders = primary as HashMap<Class<*>, Any>
        val fallback = tertiary as FallbackEncoder?
        val context = BinaryEncoderContext(
            outputStream,
            objectEncoders,
            valueEncoders,
            fallback
        )
        val encoder: ValueEncoder? = objectEncoders[MetricsMessage::class.java] as ObjectValueEncoder?
        if (encoder == null) {
            throw EncodingError("No encoder for " + MetricsMessage::class.java.toString())
        }
        encoder.encode(message, context)
    }

    /**
     * Starts a new line, then pads it with depth × out.d spaces, capped at out.e unless e is -1.
     * For example, depth 3, d 4 and e 10 gives 12, capped to 10. The newline is written before the
     * checks, so it stays even if a check throws.
     */
    fun indent(depth: Int) {
        val sb = (secondary as TextAppender).appendChar('\n')
        val out = tertiary as org.jsoup.nodes.f_2
        var width: Int = depth * out.d
        val max: Int = out.e
        val values = Padding.SPACES
        Assertions.checkArgument("width must be >= 0", width >= 0)
        Assertions.checkState(max >= -1)
        if (max != -1) {
            width = Math.min(width, max)
        }
        val value: String
        // Widths up to 20 are taken from Padding.SPACES at that index; wider padding is built one
        // character at a time.
        if (width < 21) {
            value = Padding.SPACES[width]
        } else {
            val chars = CharArray(width)
            for (index in 0 until width) {
                chars[index] = ' '
            }
            value = String(chars)
        }
        sb.appendText(value)
    }

    /**
     * Text nodes match by exact class, so a subclass of v_2 falls through to the later branches.
     * Any node that is neither text nor element is cast to n_2, and the cast throws for other
     * types.
     */
    override fun head(node: org.jsoup.nodes.o_2, depth: Int) {
        val type = node.javaClass
        when {
            type == v_2::class.java -> {
                textHead(node as v_2, 0, depth)
            }

            node is org.jsoup.nodes.j -> {
                elementHead(node, depth)
            }

            else -> {

                nodeHead(node as org.jsoup.nodes.n_2, depth)

            }
        }
    }

    /**
     * Prints the stack trace and reports failure without passing on the exception.
     */
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        (primary as ExtractCallback).onFailed(null)
    }

    /**
     * Only a successful 200 response is parsed; any other response reports a failure and is closed.
     */
    override fun onResponse(call: Call, response: Response) {
        val callback = primary as ExtractCallback
        val code = response.code
        AppUtils.logDebug(DownloadHelper::class.java, "response = $code")

        // isSuccessful accepts every 2xx code, so the extra check narrows it to exactly 200.
        if (response.isSuccessful && code == 200) {
            val gson: Gson =
                com.google.gson.GsonBuilder().create()
            val config: VimeoConfig?
            try {
                // Any parse error, including a missing body, reports failure and closes the
                // response here, skipping the close at the end.
                config = gson.fromJson(response.body!!.string(), VimeoConfig::class.java) as VimeoConfig?
            } catch (e: Exception) {
                callback.onFailed(null)
                response.close()
                return
            }
            val list: ArrayList<DownloadEntry> =
                ArrayList<DownloadEntry>()
            // The cast runs before the entry list is checked, so secondary must hold a VimeoInfo
            // even when no video is found.
            val info: VimeoInfo = secondary as VimeoInfo
            // Each level from request to files to videos is null-checked. If any level is missing
            // or the list is empty, the entry list stays empty and is reported as a failure below.
            if ((config != null) && (config.getRequest() != null) && (config.getRequest()
                    .getFiles() != null) && (config.getRequest().getFiles().getVideos() != null) && (config.getRequest()
                    .getFiles()
                    .getVideos().size > 0)
            ) {
                for (entry: VimeoVideo in config.getRequest().getFiles().getVideos()) {
                    val url = entry.getUrl()
                    // Labels are compared in lower case, so "720P" matches "720p"; a label that is
                    // not listed, such as "1440p", gets code 15.
                    val key = entry.getQuality().lowercase()
                    val res: Int
                    when (key) {
                        "180p" -> res = 13
                        "240p" -> res = 12
                        "360p" -> res = 8
                        "480p" -> res = 10
                        "540p" -> res = 9
                        "640p" -> res = 11
                        "720p" -> res = 7
                        "1080p" -> res = 6
                        "2k" -> res = 5
                        "4k" -> res = 4
                        "8k" -> res = 3
                        else -> res = 15
                    }
                    val e: DownloadEntry =
                        DownloadEntry(url, res)
                    list.add(e)
                }
            }
            if (list.size > 0) {
                // The item's name comes from tertiary; its title and thumbnail come from the
                // VimeoInfo.
                val t: DownloadItem =
                    DownloadItem(
                        tertiary as String?,
                        VideoPlatform.VIMEO,
                        list,
                        info.getTitle(),
                        info.getThumbnailUrl()
                    )
                callback.onExtracted(t)
            } else {
                callback.onFailed(null)
            }
        } else callback.onFailed(null)
        // Runs on the non-200 path and after both outcomes of a successful parse.
        response.close()
    }

    /**
     * Kind 8 prints name{v1, v2} from the nodes after the head, with null values shown as "null";
     * every other kind uses the default. An array value is wrapped, passed to deepToString and
     * stripped of its outer brackets. For example, an int array holding 1 and 2 gives "[[1, 2]]",
     * which is cut to "[1, 2]" instead of an identity hash.
     */
    override fun toString(): String {
        return if (kind == 8) {
            val result =
                StringBuilder(32)
            result.append(tertiary as String?)
            result.append('{')
            var elementSet: Streams? =
                (primary as Streams).next as Streams?
            var text = ""
            while (elementSet != null) {
                val element: Any? = elementSet.value
                result.append(text)
                if (element != null && element.javaClass
                        .isArray
                ) {
                    val joined = Arrays.deepToString(
                        arrayOf(element)
                    )
                    result.append(
                        joined, 1, joined.length - 1
                    )
                } else {
                    result.append(element)
                }
                elementSet = elementSet.next as Streams?
                text = ", "
            }
            result.append('}').toString()
        } else {
            super.toString()
        }
    }

    companion object {
        @JvmField
        var instance: DownloadHelper? = null
    }
}
