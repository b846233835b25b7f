/*
 * Serves several unrelated roles chosen by kind and by the constructor used, with value holding an
 * integer and payload the object it acts on. As a char buffer, payload is a CharArray and value
 * the count of used chars: appendText grows the array through ensureCapacity, toString for kind 10
 * reads that prefix, and recycle hands the array to CharArrayPool. As a resource converter,
 * payload is a compress format and value the quality. Other kinds drive a DownloadDetailActivity,
 * a BottomSheetBehavior or a PlayerActivity window, and each cast fails if payload holds another
 * type.
 */
package app.widgets

import bytes.BytesResource
import transcode.ResourceConverter
import listeners.ResourceListener
import app.ads.AdCallback
import android.graphics.Bitmap
import android.view.View
import android.widget.Toast
import com.galmeVia.videodownloadermastersaver.R
import com.galmeVia.videodownloadermastersaver.newui.DownloadDetailActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tortatia.player.PlayerActivity
import java.io.ByteArrayOutputStream
import java.io.Serializable
import java.util.Arrays
import kotlinx.serialization.json.internal.CharArrayPool
import values.StoredValue
import options.DecodeOptions
import resource.ResourceHandle

// Multi-purpose holder; `kind` selects which of the behaviours below applies.
class ValueHolder : ResourceConverter, ResourceListener, AdCallback {

    val kind: Int
    var value: Int
    var payload: Any?

    constructor(kind: Int) {
        this.kind = kind
        // Kinds other than 9 and 11 get JPEG at quality 100, the settings that convert passes to
        // compress.
        value = when (kind) {
            9 -> 0
            11 -> 255
            else -> 100
        }
        payload = if (kind == 9 || kind == 11) null else Bitmap.CompressFormat.JPEG
    }

    constructor(number: Int, serializable: Serializable, kind: Int) {
        this.kind = kind
        value = number
        payload = serializable
    }

    fun recycle() {
        val chars = payload as CharArray
        synchronized(CharArrayPool) {
            val total = CharArrayPool.c
            // The array is kept only while CharArrayPool.c plus its size stays below
            // CharArrayPool.d, and c then grows by that size; otherwise the array is not added.
            if (chars.size + total < CharArrayPool.d) {
                CharArrayPool.c = total + chars.size
                CharArrayPool.b.addLast(chars)
            }
        }
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
        value = 0
        payload = null
    }

    constructor(activity: PlayerActivity) {
        this.kind = 8
        value = -1
        payload = activity
    }

    constructor(obj: Any, number: Int, kind: Int) {
        this.kind = kind
        value = number
        payload = obj
    }

    fun ensureCapacity(size: Int, additional: Int) {
        val newSize = additional + size
        val chars = payload as CharArray
        // Grows when the array cannot hold size + additional with room to spare, to the larger of
        // that need and twice size: size 10, additional 3 and length 12 give newSize 13 and
        // doubled 20, so the new length is 20.
        if (chars.size <= newSize) {
            val doubled = size * 2
            if (newSize >= doubled) {
                payload = Arrays.copyOf(chars, newSize)
            } else {
                payload = Arrays.copyOf(chars, doubled)
            }
        }
    }

    // ── ResourceTransformation ───────────────────────────────────────────────

    override fun convert(resource: ResourceHandle, options: DecodeOptions?): ResourceHandle {
        val byteArrayOutputStream = ByteArrayOutputStream()
        (resource.get() as Bitmap).compress(payload as Bitmap.CompressFormat, this.value, byteArrayOutputStream)
        resource.recycle()
        return BytesResource(byteArrayOutputStream.toByteArray())
    }

    @Synchronized
    fun increment() {
            value++

    }

    fun hasValue(): Boolean {
        return (payload as StoredValue?) != null
    }

    // ── ResourceListener ─────────────────────────────────────────────────────

    override fun onRewarded() {
        val activity = payload as DownloadDetailActivity
        // Tab 0 selects the video stream at index value and refreshes audio visibility, tab 1
        // selects the audio stream, and any other tab changes nothing.
        if (activity.binding!!.streamTabs.getSelectedTabPosition() == 0) {
            activity.selectedVideoIndex = value
            activity.videoAdapter!!.select(value)
            activity.updateAudioVisibility()
        } else if (activity.binding!!.streamTabs.getSelectedTabPosition() == 1) {
            activity.selectedAudioIndex = value
            activity.audioAdapter!!.select(value)
        }
    }

    override fun onFailed() {
        Toast.makeText(
            payload as DownloadDetailActivity,
            R.string.something_went_wrong,
            Toast.LENGTH_SHORT
        ).show()
    }

    // ── AdCallback ───────────────────────────────────────────────────────────

    override fun onViewTouched(view: View?): Boolean {
        val bottomSheetBehavior = payload as BottomSheetBehavior<*>
        bottomSheetBehavior.setState(value)
        return true
    }

    fun setBrightness(screenBrightness: Float) {
        val activity = payload as PlayerActivity
        val attributes = activity.window.attributes
        attributes.screenBrightness = screenBrightness
        // Assigning the attributes back is what makes the window apply the new brightness.
        activity.window.attributes = attributes
    }

    fun appendText(text: String) {
        val length = text.length
        // Text is copied at offset value, just after the used chars, and value then advances by
        // its length.
        if (length != 0) {
            ensureCapacity(value, length)
            text.toCharArray(payload as CharArray, value)
            value = length + value
        }
    }

    override fun toString(): String {
        if (kind == 10) {
            return String(payload as CharArray, 0, value)
        }
        return super.toString()
    }
}
