/*
 * Turns a link-fetch outcome into a value on the view model's resultData: a DownloadSelection on
 * success, or null on failure. A failure also posts an AdsManager runnable, built from the
 * activity and the message, to the main looper. Any mode other than 0 adds stdout logging of the
 * thumbnail, the first two stream labels and the failure text. The last AdsManager argument is 0
 * for mode 0 and 4 otherwise.
 */
package app.link.fetch

import android.os.Handler
import android.os.Looper
import android.util.Log

import com.galmeVia.videodownloadermastersaver.ui.ActivityGetLink
import com.tortatia.mutils.downloads.VideoPlatform
import com.tortatia.mutils.downloads.FetchListener
import com.tortatia.mutils.downloads.DownloadEntry

import model.DownloadItem as MediaInfo

class LinkFetchLoggingCallback(
    val holder: LinkFetchViewModel?,
    val activity: ActivityGetLink,
    val mode: Int
) : FetchListener {
    override fun onFetched(data: MediaInfo) {
        when (mode) {
            0 -> {
                // The size!! throws NullPointerException when files is null. A null platform turns
                // type into the string "null".
                val selection = DownloadSelection(
                    numberItems = (data.files as ArrayList<*>?)?.size!!,
                    type = (data.platform as VideoPlatform?).toString(),
                    titleFile = data.title,
                    imageThumb = data.thumbnail,
                    downloadQuality = data.files as ArrayList<*>?
                )
                holder?.resultData?.postValue(selection)
            }
            else -> {
                val selection = DownloadSelection(
                    numberItems = (data.files as ArrayList<*>?)?.size!!,
                    type = (data.platform as VideoPlatform?).toString(),
                    titleFile = data.title,
                    imageThumb = data.thumbnail,
                    downloadQuality = data.files as ArrayList<*>?
                )
                println("====== kbt0909 ==== ${selection.imageThumb}")
                val streams = selection.downloadQuality
                // The size > 1 check keeps index 1 in range, so lists with zero or one entry skip
                // the label logging. Each entry is cast to DownloadEntry, which throws
                // ClassCastException for any other element type, and then the selection is never
                // posted.
                if (streams != null && streams.size > 1) {
                    println("====== kbt0909 urlStream1 ==== ${(streams[0] as DownloadEntry).label}")
                    println("====== kbt0909 urlStream2 ==== ${(streams.get(1) as DownloadEntry).label}")
                }
                holder?.resultData?.postValue(selection)
            }
        }
    }

    override fun onFetchedFail(s: String?) {
        when (mode) {
            0 -> {
                Log.d("HandleInput", "onFetchedFail")
                // The message falls back to a fixed text when s is null. Posting to the main
                // looper runs the runnable on the UI thread.
                Handler(Looper.getMainLooper()).post(AdsManager(activity, s ?: "fail extract link", 0))
                holder?.resultData?.postValue(null)
            }
            else -> {
                println("=== kbt0909 === Fail: $s")
                Log.d("HandleInput", "onFetchedFail")
                Handler(Looper.getMainLooper()).post(AdsManager(activity, s ?: "fail extract link", 4))
                holder?.resultData?.postValue(null)
            }
        }
    }
}
