/*
 * Reads the link typed on the Get Link screen, decides which platform it belongs to and hands it
 * to that platform's fetcher. Each fetcher gets a callback that wraps the screen's view model and
 * activity. Instagram links are fetched here directly with OkHttp; the other platforms use shared
 * fetchers. Empty input, an unknown platform and YouTube without permission all post null to
 * resultData and tell the user.
 */
package com.galmeVia.videodownloadermastersaver.ui

import okhttp3.OkHttpClient
import okhttp3.Request
import com.tortatia.mutils.downloads.VideoPlatform
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.tortatia.mutils.downloads.FacebookLinkFetcher
import com.tortatia.mutils.downloads.TypedHolder as InstagramResponseCallback
import com.tortatia.mutils.downloads.fetchPage
import app.ads.AppBootstrap
import app.ads.AppUtils
import common.HttpClientSetting
import common.TumblrLinkFetcher
import helpers.PrefsHelper
import app.link.fetch.LinkFetchCallback
import app.link.fetch.LinkFetchLoggingCallback
import app.link.fetch.LinkFetchQuietCallback
import app.link.fetch.LinkFetchVideoLogCallback
import app.ui.DialogClickListener as ExitClickListener
import sources.TwitterLinkFetcher

suspend fun downloadLinkCoroutine(activity : ActivityGetLink){

    val view = activity.binding?.editLink
    // If the field is missing, text is null and toString() gives "null", which is why the check
    // below rejects that string as well as "".
    val path = view?.text.toString()
    if (path != "" && path != "null"){
        // This throws if ActivityGetLink.onCreate has not yet set its activity field.
        val act = activity.activity!!
        val model = activity.viewModel

        // The value may be null. Only the YouTube branch reads it.
        val clientConfig = AppBootstrap.clientConfig

        when(getLinkPlatform(path)){

            VideoPlatform.TIKTOK -> fetchPage(path, LinkFetchCallback(model,act, 0))

            VideoPlatform.INSTA -> {
                val callback = LinkFetchQuietCallback(model,act, 0)
                val urlRequest : String = if (path.contains("facebook.com") && path.contains("instagram.com")){
                    val replaceUrl = path.split(Regex("instagram.com"))[1].split("&")[0].replace(Regex("%2F"),"\\/")
                    "https://www.instagram.com$replaceUrl?__a=1&__d=dis"
                }else {
                    // The parameters are appended with "&" when the link already has a query,
                    // otherwise with "?".
                    if (path.contains("?")) "$path&__a=1&__d=dis" else "$path?__a=1&__d=dis"
                }
                println("url_request: $urlRequest")
                // A new client is built for each Instagram request.
                val clientBuilder = OkHttpClient().newBuilder()
                clientBuilder.followSslRedirects(true)

                val requestBuilder = Request.Builder()
                requestBuilder.url(urlRequest)
                val request = requestBuilder.build()

                clientBuilder.cookieJar(HttpClientSetting(12))

                val client = clientBuilder.build()
                val call = client.newCall(request)
                // enqueue returns at once, and OkHttp calls the callback on its own worker thread.
                // The callback also receives the original path.
                call.enqueue(
                    InstagramResponseCallback(callback, path)
                )
            }

            VideoPlatform.FACEBOOK -> {
                FacebookLinkFetcher.fetch(activity, path, LinkFetchLoggingCallback(model,act, 1))
            }

            VideoPlatform.YOUTUBE -> {
                // YouTube is fetched only when the config has loaded and is_accept is true.
                if (clientConfig != null && clientConfig.is_accept){
                    PrefsHelper
                        .fetchYoutubeLink(LinkFetchVideoLogCallback(model, act, 1), path)
                }else{
                    Toast.makeText(act, "Can't download youtube", Toast.LENGTH_LONG).show()
                    val liveData = model?.resultData
                    liveData?.setValue(null)
                }
            }

            VideoPlatform.TWITTER -> TwitterLinkFetcher.fetch(LinkFetchCallback(model,act,1),path)

            VideoPlatform.TUMBLR -> TumblrLinkFetcher.fetch(LinkFetchLoggingCallback(model,act,0), path)

            // LINE and 9GAG posts go through the same TumblrLinkFetcher; only the callback class
            // and index differ.
            VideoPlatform.LINE_COM -> TumblrLinkFetcher.fetch(LinkFetchQuietCallback(model, act, 1),path)

            VideoPlatform.I9GAG -> TumblrLinkFetcher.fetch(LinkFetchVideoLogCallback(model,act,0), path)

            else -> {
                Toast.makeText(act, "Link not Found", Toast.LENGTH_LONG).show()
                model?.resultData?.setValue(null)
            }
        }

    }else{
        // This branch handles empty input: it posts null so the result observers get an answer,
        // then shows a dialog.
        activity.viewModel?.resultData?.setValue(null)
        AlertDialog.Builder(activity)
            .setTitle("Attention")
            .setMessage("Not exist type link")
            .setPositiveButton("Exit", ExitClickListener(activity, 1))
            .setNegativeButton("Continue", null)
            .show()
    }

}

// The Get Link screen also reads post pages of Tumblr, LINE and 9GAG, which the shared detector leaves as OTHER.
private fun getLinkPlatform(path: String): VideoPlatform {
    val platform = AppUtils.detectPlatform(path)
    // The checks run in order, so the shared detector's answer wins and only OTHER falls through
    // to the substring tests. A link that matches none of them stays OTHER, and the caller answers
    // it with "Link not Found".
    return when {
        platform != VideoPlatform.OTHER -> platform
        path.contains("tumblr.com") -> VideoPlatform.TUMBLR
        path.contains("line.me") -> VideoPlatform.LINE_COM
        path.contains("9gag.com") -> VideoPlatform.I9GAG
        else -> platform
    }
}
