/*
 * Holds the ActivityGetLink whose saved state the download coroutines read.
 */
package com.galmeVia.videodownloadermastersaver.download_center

import com.galmeVia.videodownloadermastersaver.ui.ActivityGetLink

class DownloadCenter(val contextCenterActivity: ActivityGetLink) {

}
