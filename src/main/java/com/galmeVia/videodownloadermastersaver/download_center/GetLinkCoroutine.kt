/*
 * Runs the file save on a main-thread scope, waits for it to end, then turns off the view model's
 * loading flag and writes two debug log lines.
 */
package com.galmeVia.videodownloadermastersaver.download_center

import android.util.Log
import app.link.fetch.LinkFetchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun getLinkCoroutine(downloadCenter: DownloadCenter, fileName: String ,linkFetchViewModel: LinkFetchViewModel?) {

    val main = Dispatchers.Main
    val commonThreadScope = CoroutineScope(main)
    // join suspends until the save finishes, so the loading flag is cleared only after the save
    // attempt ends, whether it wrote the file or returned early.
    commonThreadScope.launch { fileSaveCoroutine(downloadCenter, fileName) }.join()
    downloadCenter.contextCenterActivity.run {
        // With a null view model the safe call skips the reset, and only the logs run.
        linkFetchViewModel?.loading?.setValue(false)
        Log.d("GetLink1", false.toString())
        Log.d("GetLink2", false.toString())

    }
}
