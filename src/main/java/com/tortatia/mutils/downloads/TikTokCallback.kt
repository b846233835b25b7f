/*
 * Turns a fetched TikTok page into a DownloadItem. The JSON is cut out of the page by string
 * slicing and deserialized with Gson. The video URL, music URL, title and cover then go to
 * showMedia. Network errors, non-200 responses, parse errors and missing fields are all reported
 * as refreshDetails(null).
 */
package com.tortatia.mutils.downloads

import android.util.Log

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.tortatia.mutils.downloads.tiktok.TikReponse2

import model.DownloadItem

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import java.io.IOException
import java.util.ArrayList

/**
 * Reads a TikTok page, parses its embedded rehydration JSON and hands the result to [listener].
 */
class TikTokCallback(
    val listener: FetchListener?,
    val url: String
) : Callback {

    override fun onFailure(call: Call, ex: IOException) {
        ex.printStackTrace()
        listener?.refreshDetails(null)
    }

    override fun onResponse(call: Call, response: Response) {
        // Only status 200 counts as success, so another 2xx code such as 204 takes the failure
        // branch at the bottom.
        if (response.isSuccessful && response.code == 200) {
            val gson: Gson = GsonBuilder().create()
            val mediaResponse: TikReponse2
            try {
                val res = response.body?.string()
                Log.d("devtrace", "res:$res")
                // substringAfter and substringBefore return the whole string when their marker is
                // missing. A page without the script tag therefore reaches Gson whole and normally
                // fails to parse there.
                val json = res!!.substringAfter("<script id=\"__UNIVERSAL_DATA_FOR_REHYDRATION__\" type=\"application/json\">")
                    .substringBefore("</script>")
                mediaResponse = gson.fromJson(json, TikReponse2::class.java)!! as TikReponse2
            } catch (e: Exception) {
                e.printStackTrace()
                response.close()
                listener?.refreshDetails(null)
                return
            }
            try {
                val list = ArrayList<DownloadEntry>()
                val itemStruct = mediaResponse.dEFAULTSCOPE.webappVideoDetail.itemInfo.itemStruct
                val video = itemStruct.video
                // Takes the third URL of the first bitrate entry. A shorter list throws
                // IndexOutOfBoundsException, which the catch below turns into
                // refreshDetails(null).
                val videoUrl = video.bitrateInfo[0].playAddr.urlList[2]
                var title = "Tiktok_video"
                val st = itemStruct.desc
                if (st != null) {
                    // Trimming every char up to the space char strips control characters as well
                    // as spaces from both ends.
                    val trimmed = st.trim { it <= ' ' }
                    if (trimmed != "") {
                        // Caps the title at 100 chars, so a 150-char description keeps its first
                        // 100 chars.
                        title = if (trimmed.length > 100) trimmed.substring(0, 100) else trimmed
                    }
                }
                val musicUrl = itemStruct.music.playUrl
                list.add(DownloadEntry(videoUrl, 1))
                list.add(DownloadEntry(musicUrl, 18))
                val downloadItem = DownloadItem(url, VideoPlatform.TIKTOK, list, title, video.cover)
                // The list always holds two entries at this point, so in practice only a null
                // listener skips showMedia.
                if (list.size > 0 && listener != null) {
                    listener.showMedia(downloadItem)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                response.close()
                listener?.refreshDetails(null)
            }
        } else {
            response.close()
            listener?.refreshDetails(null)
        }
    }
}
