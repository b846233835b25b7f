/*
 * Receives the outcome of a link fetch and publishes it to the view model's resultData. On success
 * the fetched item becomes a DownloadSelection. On failure, an AdsManager runnable built from the
 * activity and the message is posted to the main looper, and null is posted to resultData. Mode
 * only changes the last AdsManager argument: 1 for mode 0, and 5 otherwise.
 */
package app.link.fetch

import android.os.Handler
import android.os.Looper
import android.util.Log

import com.galmeVia.videodownloadermastersaver.ui.ActivityGetLink
import com.tortatia.mutils.downloads.VideoPlatform
import com.tortatia.mutils.downloads.FetchListener

import model.DownloadItem as MediaInfo

class LinkFetchCallback(
    val holder: LinkFetchViewModel?,
    val activity: ActivityGetLink,
    val mode: Int
) : FetchListener {
    override fun onFetched(data: MediaInfo) {
        when (mode) {
            0 -> {
                // The size!! throws NullPointerException when files is null, so nothing is posted
                // in that case. When platform is null, type becomes the string "null".
                val selection = DownloadSelection( numberItems = (data.files as ArrayList<*>?)?.size!!, type = (data.platform as VideoPlatform?).toString(), titleFile = data.title, imageThumb = data.thumbnail, downloadQuality = data.files as ArrayList<*>? )
                holder?.resultData?.postValue(selection)
            }
            else -> {
                val selection = DownloadSelection( numberItems = (data.files as ArrayList<*>?)?.size!!, type = (data.platform as VideoPlatform?).toString(), titleFile = data.title, imageThumb = data.thumbnail, downloadQuality = data.files as ArrayList<*>? )
                holder?.resultData?.postValue(selection)
            }
        }
    }

    override fun onFetchedFail(s: String?) {
        when (mode) {
            0 -> {
                Log.d("HandleInput", "onFetchedFail")
                // The message falls back to a fixed text when s is null. The runnable goes to the
                // main looper, so it runs on the UI thread whichever thread reports the failure.
                Handler(Looper.getMainLooper()).post(AdsManager(activity, s ?: "fail extract link", 1))
                holder?.resultData?.postValue(null)
            }
            else -> {
                Log.d("HandleInput", "onFetchedFail")
                Handler(Looper.getMainLooper()).post(AdsManager(activity, s ?: "fail extract link", 5))
                holder?.resultData?.postValue(null)
            }
        }
    }
}
