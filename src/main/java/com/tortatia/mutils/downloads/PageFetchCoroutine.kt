package com.tortatia.mutils.downloads

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

fun fetchPage(
    url: String,
    listener: FetchListener?
) {
    val clientBuilder: OkHttpClient.Builder = OkHttpClient().newBuilder()
    clientBuilder.i = true
    val builder: Request.Builder = Request.Builder()
    builder.url(url)
    builder.b("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:92.0) Gecko/20100101 Firefox/92.0")
    builder.b("Connection", "keep-alive")
    builder.b("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8")
    val request: Request = Request(builder)
    val call: Call = OkHttpClient(clientBuilder).newCall(request)
    call.enqueue(TikTokCallback(url = url, listener = listener))
}
