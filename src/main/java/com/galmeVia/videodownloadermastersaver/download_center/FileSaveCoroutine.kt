package com.galmeVia.videodownloadermastersaver.download_center

import android.net.Uri
import android.provider.DocumentsContract
import android.widget.Toast
import app.ads.AppBootstrap
import com.galmeVia.videodownloadermastersaver.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

// Saves the chosen quality's url as fileName.mp4 in the download folder of the prefs
// (a file: folder, or a folder the user picked through the system picker).
suspend fun fileSaveCoroutine(downloadCenter: DownloadCenter, fileName: String): Unit = withContext(Dispatchers.IO) {
    val activity = downloadCenter.contextCenterActivity
    // the quality click (DispatchClickListener 6) keeps the entry's url in savedTitle and logs it as "linkDownload"
    val url = activity.savedTitle ?: return@withContext
    val folder = Uri.parse(AppBootstrap.instance.getPrefs().getString(activity.getString(R.string.download_path_video_key), null) ?: return@withContext)
    val name = "$fileName.mp4"
    try {
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
            // an error answer is not saved over the file of that name
            if (!response.isSuccessful) throw IOException("HTTP " + response.code)
            val out = if (folder.scheme == "file") {
                File(folder.path!!).mkdirs()
                FileOutputStream(File(folder.path, name))
            } else {
                val dir = DocumentsContract.buildDocumentUriUsingTree(folder, DocumentsContract.getTreeDocumentId(folder))
                activity.contentResolver.openOutputStream(DocumentsContract.createDocument(activity.contentResolver, dir, "video/mp4", name)!!)!!
            }
            out.use { response.body!!.byteStream().copyTo(it) }
        }
    } catch (e: IOException) {
        withContext(Dispatchers.Main) { Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show() }
    }
}
