package com.galmeVia.videodownloadermastersaver

import J5.D_2
import J5.E_2
import J5.H_2
import callbacks.RequestCallback

fun requestCoroutine(forgerBuilder: D_2, request: H_2, activity: ListAppActivity){
    // Builds a client from the builder and sends the request asynchronously
    val call = E_2(forgerBuilder).b(request)

    val callback = RequestCallback(activity, 10)
    call.b(callback)


}
