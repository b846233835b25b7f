package com.galmeVia.videodownloadermastersaver.ui

import J5.E_2
import J5.G_2
import J5.H_2
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.tortatia.mutils.downloads.FacebookLinkFetcher
import com.tortatia.mutils.downloads.InstagramResponseCallback
import com.tortatia.mutils.downloads.TiktokLinkFetcher
import app.ads.AppBootstrap
import app.ads.AppUtils
import common.HttpClientSetting
import common.TumblrLinkFetcher
import extractors.NineGagLinkFetcher
import helpers.PrefsHelper
import app.link.fetch.LinkFetchCallback
import app.link.fetch.LinkFetchLoggingCallback
import app.link.fetch.LinkFetchQuietCallback
import app.link.fetch.LinkFetchVideoLogCallback
import listeners.ExitClickListener
import parsers.LineLinkFetcher
import sources.TwitterLinkFetcher

suspend fun downloadLinkCoroutine(activity : ActivityGetLink){

    val view = activity.binding?.editLink
    val path = view?.text.toString()
    if (path != "" && path != "null"){
        val act = activity.activity!!
        val model = activity.viewModel

        val clientConfig = AppBootstrap.clientConfig

        when(AppUtils.detectPlatform(path)){

            AppUtils.Platform.TIKTOK -> TiktokLinkFetcher.fetch(LinkFetchCallback(model,act, 0), path)

            AppUtils.Platform.INSTAGRAM -> {
                val callback = LinkFetchQuietCallback(model,act, 0)
                val urlRequest : String = if (path.contains("facebook.com") && path.contains("instagram.com")){
                    val replaceUrl = path.split(Regex("www.instagram.com"))[1].split("&")[0].replace(Regex("%2F"),"\\/")
                    "https://www.instagram.com$replaceUrl?__a=1&__d=dis"
                }else {
                    if (path.contains("?")) "$path&__a=1&__d=dis" else "$path?__a=1&__d=dis"
                }
                println("url_request: $urlRequest")
                val client = E_2().a()
                client.i = true

                val requestBuilding = G_2()
                requestBuilding.g(urlRequest)
                val request = H_2(requestBuilding)

                client.k_2 = HttpClientSetting(12)

                val clientBlock = E_2(client)
                val response = clientBlock.b(request)
                response.b(
                    InstagramResponseCallback(callback, path)
                )
            }

            AppUtils.Platform.FACEBOOK -> {
                FacebookLinkFetcher.fetch(activity, path, LinkFetchLoggingCallback(model,act, 1))
            }

            AppUtils.Platform.YOUTUBE -> {
                if (clientConfig != null && clientConfig.is_accept){
                    PrefsHelper
                        .fetchYoutubeLink(LinkFetchVideoLogCallback(model, act, 1), path)
                }else{
                    Toast.makeText(act, "Can't download youtube", Toast.LENGTH_LONG).show()
                    val liveData = model?.resultData
                    liveData?.i(null)
                }
            }

            AppUtils.Platform.TWITTER_X -> TwitterLinkFetcher.fetch(LinkFetchCallback(model,act,1),path)

            AppUtils.Platform.TUMBLR -> TumblrLinkFetcher.fetch(LinkFetchLoggingCallback(model,act,0), path)

            AppUtils.Platform.LINE_COM -> LineLinkFetcher.fetch(LinkFetchQuietCallback(model, act, 1),path)

            AppUtils.Platform.I9GAG -> NineGagLinkFetcher.fetch(LinkFetchVideoLogCallback(model,act,0), path)

            else -> Toast.makeText(act, "Link not Found", Toast.LENGTH_LONG).show()
        }

    }else{
        AlertDialog.Builder(activity)
            .setTitle("Attention")
            .setMessage("Not exist type link")
            .setPositiveButton("Exit", ExitClickListener(activity, 1))
            .setNegativeButton("Continue", null)
            .show()
    }

}
