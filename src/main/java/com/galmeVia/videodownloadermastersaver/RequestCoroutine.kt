package com.galmeVia.videodownloadermastersaver

import okhttp3.OkHttpClient
import okhttp3.Request
import callbacks.RequestCallback

fun requestCoroutine(forgerBuilder: OkHttpClient.Builder, request: Request, activity: ListAppActivity){
    // Builds a client from the builder and sends the request asynchronously
    val call = forgerBuilder.build().newCall(request)

    val callback = RequestCallback(activity, 10)
    call.enqueue(callback)


}
