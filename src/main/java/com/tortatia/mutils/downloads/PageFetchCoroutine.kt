/*
 * Builds a redirect-following OkHttp client and a GET request with browser-like headers for the
 * URL. It then enqueues the request so that TikTokCallback parses the page and reports to the
 * listener.
 */
package com.tortatia.mutils.downloads

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

fun fetchPage(
    url: String,
    listener: FetchListener?
) {
    val clientBuilder: OkHttpClient.Builder = OkHttpClient().newBuilder()
    clientBuilder.followRedirects(true)
    val builder: Request.Builder = Request.Builder()
    builder.url(url)
    builder.header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:92.0) Gecko/20100101 Firefox/92.0")
    builder.header("Connection", "keep-alive")
    builder.header("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8")
    val request: Request = builder.build()
    val call: Call = clientBuilder.build().newCall(request)
    // enqueue returns at once. The callback runs later on OkHttp's dispatcher thread, not on the
    // caller's thread.
    call.enqueue(TikTokCallback(url = url, listener = listener))
}
