/*
 * Receives the outcome of the system consent dialogs that DownloadsFragment launches. Mode 0
 * handles a granted write request for a rename: it repeats the two-step MediaStore update using
 * the id and name that renameVideo left on the fragment. It then reloads the list if the fragment
 * still has a host activity. Any other mode takes no action on the result.
 */
package com.galmeVia.videodownloadermastersaver.ui.fragment

import android.app.Activity
import android.content.ContentValues
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ActivityResultHandler(private val fragment:DownloadsFragment, private val mode:Int):ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {

        if(mode == 0) {
            if (result.resultCode == Activity.RESULT_OK) {
                // User clicked "Allow" button
                try {
                    val currentUri: Uri = Uri.withAppendedPath(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, fragment.downloadId.toString()
                    )
                    val values = ContentValues()

                    // mark ready for change:
                    values.put(MediaStore.Video.Media.IS_PENDING, 1)
                    // While IS_PENDING is 1 the item is hidden from other apps, and the second
                    // update sets the name and clears the flag together.
                    fragment.requireContext().contentResolver.update(currentUri, values, null, null)
                    values.clear()

                    // release changes in file:
                    values.put(MediaStore.Video.Media.DISPLAY_NAME, fragment.pendingName)
                    values.put(MediaStore.Video.Media.IS_PENDING, 0)
                    fragment.requireContext().contentResolver.update(currentUri, values, null, null)
                    fragment.hostActivity?.let { fragment.loadVideos(it) }
                } catch (e: Exception) {
                    // Failures are only logged, and the list is not reloaded.
                    Log.d("FragmentFinish",e.toString())
                }
            }
        }else{
            if (result.resultCode == Activity.RESULT_OK) {
                // User clicked "Allow" button; nothing more is done here
            }
        }
    }
}
