package com.galmeVia.videodownloadermastersaver.ui

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.link.fetch.DownloadSelection
import app.ui.adapter.MultiViewAdapter
import com.tortatia.mutils.downloads.QualityClickListener

/** ActivityGetLink's observers: mode 0 shows the qualities of a fetched selection, mode 1 toasts a status message. */
class GetLinkResultHandler(private val activity: ActivityGetLink, private val mode: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        if (mode == 0) {
            activity.binding?.progressBar?.visibility = View.GONE
            val selection = value as DownloadSelection? ?: return
            val adapter = MultiViewAdapter()
            adapter.host = selection
            adapter.items = QualityClickListener(selection, activity)
            activity.binding?.recyclerView?.layoutManager = LinearLayoutManager(activity)
            activity.binding?.recyclerView?.adapter = adapter
            activity.binding?.recyclerView?.visibility = View.VISIBLE
        } else if (value != null) {
            Toast.makeText(activity, value as String, Toast.LENGTH_SHORT).show()
        }
    }
}
