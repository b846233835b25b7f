package com.galmeVia.videodownloadermastersaver.download_center

import app.link.fetch.LinkFetchViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The block DispatchClickListener launches: saves the chosen quality through getLinkCoroutine. */
class GetLinkCoroutine(
    val downloadCenter: DownloadCenter,
    val fileName: String,
    val viewModel: LinkFetchViewModel?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = getLinkCoroutine(downloadCenter, fileName, viewModel)
}
