/*
 * Renders the video list each time the view model publishes it. A null or empty list shows the
 * empty-state button and image and leaves the RecyclerView as it was. A non-empty list becomes the
 * adapter's items, and the adapter and a vertical layout manager are attached on every call. The
 * placeholders are then hidden.
 */
package com.galmeVia.videodownloadermastersaver.ui.fragment

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galmeVia.videodownloadermastersaver.download_center.StorageData
import app.ui.adapter.MultiViewAdapter

class VideoListObserver(private val fragment:DownloadsFragment, private val adapter:MultiViewAdapter, private val context:Context):(MutableList<StorageData>?)->Unit {

    override fun invoke(videos: MutableList<StorageData>?) {
        if (videos.isNullOrEmpty()) {
            fragment.binding.button.visibility = View.VISIBLE
            fragment.binding.emptyImage.visibility = View.VISIBLE
        } else {
            adapter.items = videos
            fragment.binding.recyclerView.adapter = adapter
            fragment.binding.recyclerView.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            fragment.binding.button.visibility = View.GONE
            fragment.binding.emptyImage.visibility = View.GONE
        }
    }
}
