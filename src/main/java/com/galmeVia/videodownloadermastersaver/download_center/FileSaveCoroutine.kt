package com.galmeVia.videodownloadermastersaver.download_center

suspend fun fileSaveCoroutine(downloadCenter: DownloadCenter, fileName: String) {}
