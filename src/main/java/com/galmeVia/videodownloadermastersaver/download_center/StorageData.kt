/*
 * Data class for one stored video: its Uri, name, size, id and two duration fields, one as text
 * and one as a Long.
 */
package com.galmeVia.videodownloadermastersaver.download_center

import android.net.Uri

data class StorageData(val Uri: Uri, val Name: String, val Duration: String , val Size: Int , val id : Long , val DurationVideo: Long) {
    override fun toString(): String {
        return "StorageData(Uri=$Uri, Name=$Name, Duration=$Duration, Size=$Size, id=$id, DurationVideo=$DurationVideo)"
    }
}
