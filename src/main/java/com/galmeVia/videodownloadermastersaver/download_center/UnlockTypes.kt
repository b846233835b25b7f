package com.galmeVia.videodownloadermastersaver.download_center

import app.ads.AppUtils

/** How an item of a given quality code is unlocked: 1 FREE, 2 WATCH_AD, 3 PREMIUM, 4 NONE (premium user). */
object UnlockTypes {
    @JvmStatic
    fun typeFor(quality: Int): Int = AppUtils.getQualityLevel(DownloadFormatter.qualityLabel(quality))

    @JvmStatic
    fun nameFor(quality: Int): String = when (typeFor(quality)) {
        1 -> "FREE"
        2 -> "WATCH_AD"
        3 -> "PREMIUM"
        else -> "NONE"
    }
}
