/*
 * Lists the app's saved videos from MediaStore and lets the user rename or delete them. loadVideos
 * turns matching rows into StorageData and publishes the list through the activity-scoped
 * DownloadCenterViewModel. VideoListObserver then fills the RecyclerView or shows the empty state.
 * Rename and delete first try a direct ContentResolver call; if that throws, they launch a system
 * consent dialog whose result returns to ActivityResultHandler. Because that handler runs after
 * the dialog closes, renameVideo leaves the target id and name in public fields. hostActivity
 * tells the handler whether reloading is still possible.
 */
package com.galmeVia.videodownloadermastersaver.ui.fragment

import android.app.RecoverableSecurityException
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.activity.result.IntentSenderRequest
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.galmeVia.videodownloadermastersaver.R
import com.galmeVia.videodownloadermastersaver.download_center.DownloadCenterViewModel
import com.galmeVia.videodownloadermastersaver.download_center.StorageData
import com.google.android.material.button.MaterialButton

import app.ui.adapter.MultiViewAdapter
import bindings.VideoListBinding
import app.ui.FragmentClickListener
import observers.FragmentObserver
import util.PrefsHelper

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar

class DownloadsFragment : Fragment() {
    lateinit var binding: VideoListBinding
    private var viewmodel: DownloadCenterViewModel? = null
    /**
     * loadVideos clears and refills this same list, so the view model ends up holding this very
     * instance.
     */
    private var videos = arrayListOf<StorageData>()
    /**
     * Launchers are registered as fields so registration happens during fragment creation, as the
     * Activity Result API requires. This one uses handler mode 0 and is launched by renameVideo.
     */
    private val deleteLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), ActivityResultHandler(this, 0))

    /**
     * This launcher uses handler mode 1, which ignores the result, and deleteVideo launches it.
     */
    private val writeLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), ActivityResultHandler(this, 1))

    /**
     * renameVideo sets these fields, and ActivityResultHandler reads them after the consent dialog
     * returns.
     */
    var downloadId: Long? = null
    var pendingName: String? = null
    /**
     * Holds a value only between onAttach and onDetach, and only when the host is an
     * AppCompatActivity.
     */
    var hostActivity: AppCompatActivity? = null


    /**
     * Deletes one row by _ID. If the delete throws, the user is asked instead. On Android 11 and
     * later this is a delete request for that item, and on Android 10 it is the action carried by
     * a RecoverableSecurityException. Below 10, or when no action is present, nothing further
     * happens.
     */
    fun deleteVideo(id: Long) {
        val collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val selection: String = MediaStore.Video.Media._ID + " = ?"
        val selectionArgs = arrayOf(
            id.toString()
        )

        val contentResolver: ContentResolver = requireContext().contentResolver;

        try {
            contentResolver.delete(collection, selection, selectionArgs)
        } catch (securityException: Exception) {
            val intentSender = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                MediaStore.createDeleteRequest(
                    contentResolver,
                    listOf(ContentUris.withAppendedId(collection, id))
                ).intentSender
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val recoverableSecurityException = securityException as? RecoverableSecurityException
                recoverableSecurityException?.userAction?.actionIntent?.intentSender
            } else {
                null
            }
            intentSender?.let { sender ->
                val intentSenderRequest = IntentSenderRequest(sender, null, 0, 0)
                writeLauncher.launch(intentSenderRequest)
            }
        }
    }



    /**
     * The id and name are stored first so the result handler can repeat the rename if a consent
     * dialog is needed.
     */
    fun renameVideo(id: Long, newName: String) {
        this.pendingName = newName
        this.downloadId = id

        // Before Android 11 a single DISPLAY_NAME update is made, and its failures are not caught
        // here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val currentUri2 = Uri.withAppendedPath(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id.toString()
            )

            val values = ContentValues()
            values.put(MediaStore.Video.Media.DISPLAY_NAME, pendingName)
            requireContext().contentResolver.update(currentUri2, values, null, null)
            values.clear()

            loadVideos(hostActivity!!)
        } else {
            try {
                val currentUri: Uri = Uri.withAppendedPath(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id.toString()
                )
                val values = ContentValues()

                // mark ready for change:
                values.put(MediaStore.Video.Media.IS_PENDING, 1)
                requireContext().contentResolver.update(currentUri, values, null, null)
                values.clear()

                // release changes in file:
                values.put(MediaStore.Video.Media.DISPLAY_NAME, newName)
                values.put(MediaStore.Video.Media.IS_PENDING, 0)
                requireContext().contentResolver.update(currentUri, values, null, null)


                loadVideos(hostActivity!!)

            } catch (e: Exception) {
                // If either update throws, a write request for the item is shown, and when the
                // user allows it, handler mode 0 performs both updates again.
                val uriList =
                    listOf(
                        Uri.withAppendedPath(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            id.toString()
                        )
                    )
                val pi = MediaStore.createWriteRequest(
                    requireContext().contentResolver, uriList
                )

                val intentSender = pi.intentSender
                val intentSenderRequest = IntentSenderRequest(intentSender, null, 0, 0)
                deleteLauncher.launch(intentSenderRequest)
            }
        }
    }


    /**
     * Rebuilds the list with the newest items first by DATE_ADDED. The LIKE pattern, with % on
     * both ends, keeps rows whose path contains the folder name anywhere. On Android 10 and later
     * it matches RELATIVE_PATH, and before that it matches the absolute DATA path.
     */
    fun loadVideos(context: Context) {
        videos.clear()

        val videoCollection: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DURATION,
        )


        val selection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            "${MediaStore.Video.Media.RELATIVE_PATH} like ?"
        } else "${MediaStore.Video.Media.DATA} like ?"

        val selectionArgs =
            arrayOf("%video_downloader_master_saver%")

        val sortOrder = "${MediaStore.Video.Media.DATE_ADDED} DESC"

        // If query returns null, no rows are added and the cleared list is still posted below; use
        // closes the cursor afterwards.
        context.contentResolver.query(
            videoCollection, projection, selection, selectionArgs, sortOrder
        )?.use { cursor ->

            val idColumn: Int = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            val nameColumn: Int = cursor.getColumnIndexOrThrow(
                MediaStore.Video.Media.DISPLAY_NAME
            )
            val dateColumn: Int = cursor.getColumnIndexOrThrow(
                MediaStore.Video.Media.DATE_ADDED
            )
            val sizeColumn: Int =
                cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)

            val durationColumn: Int =
                cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)

            while (cursor.moveToNext()) {
                val id: Long = cursor.getLong(idColumn)
                val name: String = cursor.getString(nameColumn)
                val dat: Long = cursor.getLong(dateColumn)
                val size: Int = cursor.getInt(sizeColumn)
                val contentUri: Uri = ContentUris.withAppendedId(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id
                )

                val duration: Long = cursor.getLong(durationColumn)


                val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd")
                val calendar = Calendar.getInstance()
                // DATE_ADDED is in seconds while Calendar takes milliseconds, so for example 1500
                // becomes 1500000 before formatting as year-month-day.
                calendar.timeInMillis = dat * 1000
                val addedDate = formatter.format(calendar.time)

                videos.add(
                    StorageData(
                        contentUri, name, addedDate, size, id, duration,
                    )
                )


                viewmodel?.videos?.value = videos
            }
        }
        // Posting after the loop also covers zero rows, so observers still see the empty list.
        viewmodel?.videos?.value = videos
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is AppCompatActivity) hostActivity = context

    }

    /**
     * Builds the binding by hand, looking up each required child in order. missingId names the
     * child being checked: if the button is found but emptyImage is not, the exception names
     * emptyImage. The toolbar must exist but is not kept. The view model comes from the activity
     * scope.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.video_list, container, false)
        // every required child view must be present; the first missing one is reported by name
        var missingId = R.id.button
        val button = PrefsHelper.findChildViewById(R.id.button, view) as MaterialButton?
        if (button != null) {
            missingId = R.id.emptyImage
            val emptyImage = PrefsHelper.findChildViewById(R.id.emptyImage, view) as ImageView?
            if (emptyImage != null) {
                missingId = R.id.recyclerView
                val recyclerView = PrefsHelper.findChildViewById(R.id.recyclerView, view) as RecyclerView?
                if (recyclerView != null) {
                    missingId = R.id.listToolbar
                    if (PrefsHelper.findChildViewById(R.id.listToolbar, view) as Toolbar? != null) {
                        val viewBinding = VideoListBinding()
                        viewBinding.root = view as ConstraintLayout
                        viewBinding.button = button
                        viewBinding.emptyImage = emptyImage
                        viewBinding.recyclerView = recyclerView
                        binding = viewBinding
                        viewmodel = ViewModelProvider(requireActivity()).get(DownloadCenterViewModel::class.java)
                        return binding.root
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDetach() {
        super.onDetach()
        hostActivity = null

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val context = view.context

        // The list is loaded before observing, and the observer receives this posted value once
        // the view is started.
        loadVideos(hostActivity!!)
        val adapter = MultiViewAdapter(this)

        // Tying observers to viewLifecycleOwner stops them when the view is destroyed, even if the
        // fragment itself lives on.
        viewmodel?.videos?.observe(viewLifecycleOwner,
            VideoListObserver(this, adapter, context))

        binding.button.setOnClickListener(FragmentClickListener(this, 10))

        viewmodel?.updates?.observe(viewLifecycleOwner, FragmentObserver(this, 1))
    }
}
