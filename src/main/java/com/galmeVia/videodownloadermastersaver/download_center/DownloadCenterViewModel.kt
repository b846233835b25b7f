package com.galmeVia.videodownloadermastersaver.download_center

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Activity-wide state of the older main screen: saved videos, download updates, and settings open/close actions. */
class DownloadCenterViewModel : ViewModel() {
    val videos = MutableLiveData<MutableList<StorageData>?>()
    val updates = MutableLiveData<Any?>()
    val downloadData = MutableLiveData<String>()
}
