package com.galmeVia.videodownloadermastersaver.download_center

/** Labels of the quality codes the site extractors give their entries (DownloadEntry.index). */
object DownloadFormatter {
    @JvmStatic
    fun qualityLabel(quality: Int): String = when (quality) {
        1 -> "HD"
        2 -> "SD"
        3 -> "4320p"
        4 -> "2160p"
        5 -> "1440p"
        6 -> "1080p"
        7 -> "720p"
        8 -> "360p"
        9 -> "540p"
        10 -> "480p"
        11 -> "640p"
        12 -> "240p"
        13 -> "180p"
        18 -> "Audio"
        else -> "Video"
    }
}
