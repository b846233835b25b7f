/*
 * Drives one RecyclerView in three modes, fixed by the constructor used. Mode 0 lists files for a
 * FileBrowser, with a ".." header row. Mode 1 lists quality choices, taking its data from `host`
 * and its click listener from `items`. Mode 2 lists finished downloads from `items`. In modes 0
 * and 1, the caller must assign the untyped `host` and `items` before the RecyclerView first asks
 * for counts or holders, or the casts and null checks throw.
 */
package app.ui.adapter

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.SortedList
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.galmeVia.videodownloadermastersaver.R
import com.galmeVia.videodownloadermastersaver.download_center.DownloadFormatter
import com.galmeVia.videodownloadermastersaver.download_center.StorageData
import com.galmeVia.videodownloadermastersaver.ui.fragment.DownloadsFragment
import com.tortatia.mutils.downloads.QualityClickListener
import com.tortatia.mutils.downloads.DownloadEntry
import app.download.ui.DownloadClickListener as DownloadItemClickListener
import holders.DownloadItemViewHolder
import holders.QualityViewHolder
import app.link.fetch.DownloadSelection
import app.ui.ActionClickListener as DownloadItemOpenListener
import java.io.File
import java.util.ArrayList

class MultiViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Mode 0 holds the FileBrowser, mode 1 a DownloadSelection and mode 2 the DownloadsFragment.
     * It is cast on every use.
     */
    @JvmField
    var host: Any? = null
    /**
     * Mode 0 expects a SortedList of File, mode 1 a QualityClickListener and mode 2 a list of
     * StorageData.
     */
    @JvmField
    var items: Any? = null
    val mode: Int

    /**
     * mode 0 = file browser
     * mode 1 = download dialog chọn audio/video
     * mode 2 = list video
     */

    constructor() {
        // Both fields stay null here. They must be set before binding, or onCreateViewHolder and
        // getItemCount throw UninitializedPropertyAccessException.
        mode = 1
    }

    constructor(host: FileBrowser) {
        mode = 0
        // With items still null, getItemCount reports 0 until a SortedList is assigned.
        this.items = null
        this.host = host
    }

    constructor(fragment: DownloadsFragment) {
        items = ArrayList<Any>()
        mode = 2
        host = fragment
    }

    fun showDeleteDialog(context: Context, position: Int, idDownload: Long) {
        // Only OK deletes anything, and only when the host is a DownloadsFragment; Cancel just
        // closes the dialog.
        AlertDialog.Builder(context).setTitle("Delete video !!")
            .setMessage("Are you sure to delete this item?").setPositiveButton("OK") { _, _ ->
                if (host is DownloadsFragment) {
                    (host as DownloadsFragment).deleteVideo(
                        idDownload
                    )
                }
            }.setNegativeButton("Cancel") { _, _ -> }.show()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mode) {
            // The FileBrowser creates the holder for the view type chosen in getItemViewType.
            0 -> (host as FileBrowser).createViewHolder(parent, viewType)
            1 -> {
                val view: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.list_quality_item, parent, false)
                // A missing click listener fails here with an explicit exception instead of at
                // click time.
                QualityViewHolder(
                    view, (items as QualityClickListener?)
                        ?: throw UninitializedPropertyAccessException("lateinit property clickShowQualityVideoo has not been initialized")
                )
            }

            else -> {
                DownloadItemViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.list_download_item, parent, false)
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val fileBrowser = host as FileBrowser
                // Row 0 is the ".." header, so file rows are shifted by one: adapter position 3
                // shows list entry 2.
                if (position == 0) {
                    (holder as HeaderViewHolder).headerText.setText("..")
                } else {
                    val fileHolder = holder as FileViewHolder
                    val file = (items as SortedList<*>).get(position - 1)
                    fileHolder.item = file
                    // Only directories show the icon.
                    fileHolder.iconView.setVisibility(if ((file as File).isDirectory) View.VISIBLE else View.GONE)
                    val fileName = file.name
                    fileHolder.nameView.setText(fileName)
                    // Checkable rows also keep the browser's set of checked holders in step with
                    // the checkbox, adding or removing this holder.
                    if (fileBrowser.isCheckable(file)) {
                        if (fileBrowser.checkedItems.contains(file)) {
                            val checkableHolder = fileHolder as CheckableFileViewHolder
                            fileBrowser.checkedHolders.add(checkableHolder)
                            checkableHolder.checkBox.setChecked(true)
                        } else {
                            fileBrowser.checkedHolders.remove(fileHolder)
                            (fileHolder as CheckableFileViewHolder).checkBox.setChecked(false)
                        }
                    }
                }
            }

            1 -> {
                ((holder as QualityViewHolder).titleText.setText((host as DownloadSelection?
                    ?: throw UninitializedPropertyAccessException("lateinit property data has not been initialized")).titleFile))
                // The thumbnail is center-cropped, then given 20-pixel rounded corners.
                val options = RequestOptions().transform(CenterCrop(), RoundedCorners(20))
                val context = holder.itemView.context
                Glide.with(context)
                    .load(
                        (host as DownloadSelection?
                            ?: throw UninitializedPropertyAccessException("lateinit property data has not been initialized")).imageThumb
                    )
                    .apply(options)
                    .into(holder.thumbnail)
                val downloadQuality =
                    (host as DownloadSelection?
                        ?: throw UninitializedPropertyAccessException("lateinit property data has not been initialized")).downloadQuality
                // A missing quality entry falls back to index 0 for the label.
                val format = (downloadQuality?.get(position) as DownloadEntry?)?.index ?: 0
                val qualityStr = DownloadFormatter.qualityLabel(format)
                holder.qualityText.setText(qualityStr)
            }

            else -> {
                val itemHolder = holder as DownloadItemViewHolder
                // Size is divided down to megabytes with two decimals: 5,767,168 bytes gives
                // "5.50MB".
                val sizeStr = String.format(
                    "%.2f",
                    (items as List<StorageData>)[position].Size / 1024 / 1024.0f
                ) + "MB"
                val title = (items as List<StorageData>)[position].Name
                itemHolder.titleText.setText(title)
                // Audio entries have no video frame to show as thumbnail
                if (!(items as List<StorageData>)[position].Name.contains("AUDIO", false)) {
                    val context = itemHolder.itemView.context
                    Glide.with(context)
                        .load((items as List<StorageData>)[position].Uri)
                        .transform(CenterCrop(), RoundedCorners(30))
                        .into(itemHolder.thumbnail)
                }
                val container = itemHolder.container
                container.setOnClickListener(DownloadItemClickListener(this, position, 0))
                itemHolder.sizeText.setText(sizeStr)
                itemHolder.actionButton.setOnClickListener(DownloadItemClickListener(this, position, 1))
                val duration = (items as List<StorageData>)[position].DurationVideo
                // Duration is in milliseconds: 3,725,000 gives 1 hour, then 125,000 ms leaves 2
                // minutes 5 seconds, shown as "01:02:05". Under an hour, only minutes and seconds
                // are shown, e.g. "02:05".
                val hours = (duration / 3600000).toInt()
                val remainder = duration % 3600000
                val minutes = (remainder / 60000).toInt()
                val seconds = (remainder % 60000 / 1000).toInt()
                val durationStr = if (hours > 0) {
                    String.format("%02d:%02d:%02d", hours, minutes, seconds)
                } else {
                    String.format("%02d:%02d", minutes, seconds)
                }
                itemHolder.durationText.setText(durationStr)
                container.setOnClickListener(DownloadItemOpenListener(position, this, itemHolder))
                itemHolder.menuButton.setOnClickListener(DownloadItemOpenListener(position, this, itemHolder))
            }
        }
    }

    /**
     * Mode 0 counts the header row as well, so 4 files give 5 rows. Mode 1 uses the selection's
     * own item count.
     */
    override fun getItemCount(): Int {
        return if (mode == 0) {
            val items = items as SortedList<*>?
            if (items == null) 0 else items.size() + 1
        } else if (mode == 1) {
            val list = (host as DownloadSelection?
                ?: throw UninitializedPropertyAccessException("lateinit property data has not been initialized")).numberItems
            list
        } else {
            (items as List<StorageData>).size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (mode == 0) {
            if (position == 0) {
                0
            } else {
                // Type 0 is the header row, type 2 a checkable file and type 1 a plain file;
                // onCreateViewHolder and the casts in onBindViewHolder rely on this mapping.
                if (((host as FileBrowser).isCheckable((items as SortedList<*>).get(position - 1)))) 2 else 1
            }
        } else {
            // Modes 1 and 2 use a single view type.
            super.getItemViewType(position)
        }
    }
}
