package com.tortatia.mutils.downloads

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The coroutine block that fetches a TikTok page for the download screen.
class TikTokTask(val url: String, val listener: FetchListener?, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fetchPage(url, listener)
    }
}
