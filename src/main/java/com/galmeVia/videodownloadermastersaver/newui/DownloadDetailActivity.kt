/*
 * Takes a link from the URL field or the launching intent, turns any YouTube link into a plain
 * watch URL, and hands it to the lookup for the detected platform. It then lets the user pick a
 * stream or file and starts a download through DownloadManagerService. The companion's
 * onMediaLoaded sets exactly one of youtubeInfo or genericItem, and that choice decides the
 * adapters, tab handling, file naming and download path used later. In YouTube mode, the video
 * list, the selected audio group and the subtitle list each feed a StreamAdapter, and the per-tab
 * selection indices are read back when saving. A save goes downloadSelectedStream, then
 * showSaveDialog (which checks the target with missionManager), then startDownload (which builds
 * the URL list and post-processing settings). Background size lookups are held in disposables,
 * which are cleared before each new round and on destroy.
 */
package com.galmeVia.videodownloadermastersaver.newui

import okhttp3.Request
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.schabi.newpipe.extractor.stream.Stream
import org.schabi.newpipe.extractor.stream.StreamInfo
import org.schabi.newpipe.extractor.stream.SubtitlesStream
import org.schabi.newpipe.extractor.stream.VideoStream
import io.reactivex.rxjava3.disposables.CompositeDisposable
import adapters.AudioTrackGroups
import adapters.TrackAdapter
import adapters.StreamAdapter
import adapters.StreamList
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.transition.Fade
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.util.SparseArray
import com.airbnb.lottie.LottieAnimationView
import com.galmeVia.videodownloadermastersaver.R
import com.galmeVia.videodownloadermastersaver.download_center.UnlockTypes
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import com.tortatia.mutils.AdOverlayActivity
import com.tortatia.mutils.downloads.DailymotionListener
import com.tortatia.mutils.downloads.DownloadEntry as DownloadFile
import com.tortatia.mutils.downloads.FacebookHandler
import com.tortatia.mutils.downloads.DownloadManager as InstagramHandler
import com.tortatia.mutils.downloads.VideoPlatform as Platform
import com.tortatia.mutils.downloads.ResponseCallback
import com.tortatia.mutils.downloads.TikTokTask
import app.ads.FirebaseUtils as Analytics
import app.ads.AppBootstrap
import app.ads.AppUtils
import core.Helpers
import app.ads.CallbackHandler as ResultCallback
import databinding.ActivityDownloadDetailBinding
import app.ui.BackgroundTask
import app.ui.DetailActionClickListener as DetailClickListener
import app.ui.AudioTracksDialogFragment
import app.ui.DetailRefreshTask
import app.ui.DetailResultHandler
import detail.DismissClickListener
import app.ui.ServiceConnectionHandler as DownloadServiceConnection
import app.ui.FileSaveClickListener as OverwriteDialogListener
import app.ui.ChoiceClickListener as SaveDialogListener
import app.ui.TabSelectListener as StreamTabListener
import detail.ThreadSliderListener
import app.ui.UrlEditorActionListener
import app.ui.ActionClickListener as WatchAdClickListener
import device.DeviceInfo
import dispatch.FileInfoConsumer
import facebook.FacebookExtractor
import naming.FileNameFormatter as FileNameSanitizer
import functions.ValueMapper
import androidx.appcompat.app.AlertDialog
import insets.InsetsListener
import instagram.InstagramExtractor
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Locale
import java.util.Objects
import java.util.Optional
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import com.tortatia.mutils.downloads.DailymotionListener as VimeoListener
import com.tortatia.mutils.downloads.DailymotionListener as PinterestListener
import com.tortatia.mutils.downloads.DailymotionListener as TwitterCallback
import model.DownloadItem as MediaItem
import service.MissionManager
import org.schabi.newpipe.download.DownloadActivity
import pinterest.PinterestExtractor
import selection.AudioMatch
import selection.YoutubeLinks
import streamutil.Labels
import streamutil.StreamPredicate
import streamhelper.StreamHelper as StreamSorter
import support.AppHelpers
import com.tortatia.mutils.downloads.TypedHolder as TikTokCallback
import twitter.TwitterExtractor
import us.shandian.giga.get.MissionRecoveryInfo
import us.shandian.giga.service.DownloadManagerService
import vimeo.VimeoExtractor
import org.schabi.newpipe.extractor.MediaFormat
import org.schabi.newpipe.extractor.stream.AudioStream
import org.schabi.newpipe.extractor.stream.DeliveryMethod
import io.reactivex.rxjava3.schedulers.Schedulers
import com.google.android.material.bottomsheet.BottomSheetDialog

class DownloadDetailActivity : AdOverlayActivity() {
    /**
     * Launches the system file picker that downloadSelectedStream builds when
     * useStorageAccessFramework is set. The picker's result is delivered to a DetailResultHandler
     * created with code 14.
     */
    @JvmField
    val intentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DetailResultHandler(this, 14))
    /**
     * Launches the directory picker that downloadSelectedStream opens when no usable storageFolder
     * is known. Its result goes to a DetailResultHandler created with code 15.
     */
    @JvmField
    val storageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DetailResultHandler(this, 15))

    @JvmField
    var audioTracksDialog: AudioTracksDialogFragment? = null
    /**
     * Assigned in onCreate only after every required view has been found. Nearly every method
     * dereferences it with !!, so none of them may run before onCreate has finished binding.
     */
    @JvmField
    var binding: ActivityDownloadDetailBinding? = null

    /**
     * Non-null only in YouTube mode. onMediaLoaded keeps this field and genericItem mutually
     * exclusive, and most methods branch on this field first.
     */
    @JvmField
    var youtubeInfo: StreamInfo? = null
    /**
     * The loaded item for platforms other than YouTube. Its files list is indexed by
     * selectedFileIndex when naming, logging and starting a download.
     */
    @JvmField
    var genericItem: MediaItem? = null
    /**
     * The YouTube video streams. Positions in videoAdapter and the keys of the audio candidate map
     * are indexes into this list.
     */
    @JvmField
    var videoStreams: StreamList? = null
    @JvmField
    var subtitleStreams: StreamList? = null
    /**
     * The YouTube audio streams split into groups. selectedGroupIndex chooses the group that feeds
     * the audio tab and the video-only pairing.
     */
    @JvmField
    var streamGroups: AudioTrackGroups? = null

    /**
     * Row chosen on the video tab. It indexes videoAdapter and, in downloadSelectedStream, also
     * videoStreams for the size lookup.
     */
    @JvmField
    var selectedVideoIndex: Int = 0

    /**
     * When true, downloadSelectedStream skips the folder checks and asks the user for a target
     * file through intentLauncher instead.
     */
    @JvmField
    var useStorageAccessFramework: Boolean = false

    @JvmField
    var audioTrackAdapter: TrackAdapter? = null
    @JvmField
    var videoAdapter: StreamAdapter? = null

    /**
     * Adapter listing genericItem's files. Its selectedPosition is updated by hand in this class,
     * and -1 is treated as no row chosen.
     */
    @JvmField
    var fileAdapter: TrackAdapter? = null
    @JvmField
    var selectedFileIndex: Int = 0

    /**
     * Holds the size-lookup subscriptions from subscribeStreamSources, so a new round or onDestroy
     * can cancel the previous one.
     */
    @JvmField
    val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Folder used for saves when the file picker is not used. When it is null, or invalid in
     * YouTube mode, the directory picker is opened instead.
     */
    @JvmField
    var storageFolder: org.schabi.newpipe.streams.io.StoredDirectoryHelper? = null

    /**
     * Consulted in showSaveDialog to find out whether a download mission already uses the target
     * file.
     */
    @JvmField
    var missionManager: MissionManager? = null

    /**
     * Unlock code of the most recent tap. downloadSelectedStream maps it for analytics as 1 FREE,
     * 2 WATCH_AD, 3 PREMIUM and 4 NONE, and onStreamItemSelected overwrites it on every pick.
     */
    @JvmField
    var unlockType: Int = 4 // NONE default

    /**
     * Built in downloadSelectedStream as the sanitized title plus a dot and a suffix. It is kept
     * in a field, together with mimeType, rather than a local, and the same value feeds the file
     * picker and showSaveDialog.
     */
    @JvmField
    var fileName: String? = null
    @JvmField
    var mimeType: String? = null
    /**
     * Assigned at the very end of onCreate. downloadSelectedStream uses it to store the last
     * download type.
     */
    @JvmField
    var preferences: SharedPreferences? = null

    /**
     * Bottom sheet opened when a tapped stream reports unlock code 2. The tapped position and the
     * sheet are passed to the watch-ad listener, while the upgrade button gets a
     * DismissClickListener bound to the same sheet.
     */
    fun showStreamOptions(position: Int) {
        val dialog = BottomSheetDialog(this)
        val sheetView = getLayoutInflater().inflate(R.layout.bs_video_options, null, false)
        dialog.setContentView(sheetView)

        val watchAdButton = sheetView.findViewById<MaterialButton>(R.id.btn_watch_ad)
        val upgradeButton = sheetView.findViewById<MaterialButton>(R.id.btn_upgrade)

        watchAdButton.setOnClickListener(WatchAdClickListener(position, this, dialog, 0))
        upgradeButton.setOnClickListener(DismissClickListener(dialog, 0))
        dialog.show()
    }

    /**
     * Plain alert with a fixed error title; the OK button has no listener, so tapping it only
     * closes the dialog.
     */
    fun showErrorDialog(messageRes: Int) {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setTitle(R.string.error_dialog_title)
        alertDialogBuilder.setMessage(messageRes)
        alertDialogBuilder.setPositiveButton(getString(R.string.ok), null)
        alertDialogBuilder.show()
    }

    /**
     * Called before every asynchronous lookup in processEnteredUrl. It fades out both action
     * buttons and the bottom section through animateVisibility, then shows and starts the progress
     * animation.
     */
    fun showLoading() {
        animateVisibility(binding!!.downloadButton, false)
        animateVisibility(binding!!.getVideosButton, false)
        animateVisibility(binding!!.bottomSection, false)

        binding!!.progressView.setVisibility(View.VISIBLE)
        val lottieView = binding!!.progressView
        lottieView.playAnimation()
    }

    /**
     * In YouTube mode the header shows the name of the first stream in the selected audio group.
     * Unlike selectedStreamGroup, this reads the group list directly, so it needs a valid
     * selectedGroupIndex and a non-empty group. Outside YouTube mode it only hides the download
     * card.
     */
    fun updateTitle() {
        if (youtubeInfo != null) {
            val audioStream = (streamGroups!!.getGroups()[selectedGroupIndex] as StreamList)
                .getStreams()[0] as AudioStream
            binding!!.tvTitleHeader.setText(Labels.audioTrackName(this, audioStream))
        } else {
            binding!!.downloadCard.setVisibility(View.GONE)
        }
    }

    /**
     * Builds the video and audio adapters for YouTube mode. Only video-only streams get an audio
     * pairing, and streams that carry their own audio get no candidate entry. The video list is
     * read before refresh() is called, and that same list is walked to fill the candidates.
     */
    fun buildStreamAdapters() {
        if (youtubeInfo == null) return
        val streamGroup = this.selectedStreamGroup
        // The capacity of 4 is only a starting size; SparseArray grows as more video-only streams
        // get a pairing.
        val candidates = SparseArray<AudioMatch>(4)
        val videoList = videoStreams!!.getStreams()
        videoStreams!!.refresh()

        for (i in 0 until videoList.size) {
            if ((videoList[i] as VideoStream).isVideoOnly) {
                val audioStreamsList = streamGroup.getStreams()
                val videoFormat = (videoList[i] as VideoStream).format
                var audio: AudioStream? = null

                // pick the best matching audio track for the video container
                if (videoFormat == MediaFormat.WEBM) {
                    // WEBM video is paired only with WEBMA audio. The stream is filtered by
                    // StreamPredicate(3) and the highest one under the comparator is kept; the
                    // comparator's second argument is whether a preferred language is set.
                    audio = audioStreamsList.stream().filter(StreamPredicate(3))
                        .max(StreamSorter.comparator(MediaFormat.WEBMA, StreamSorter.getPreferredLanguage(this) != null))
                        .orElse(null) as AudioStream?
                } else if (videoFormat == MediaFormat.MPEG_4) {
                    // MPEG-4 video is paired only with M4A audio, picked the same way with
                    // StreamPredicate(4). Video in any other container gets no audio at all.
                    audio = audioStreamsList.stream().filter(StreamPredicate(4))
                        .max(StreamSorter.comparator(MediaFormat.M4A, StreamSorter.getPreferredLanguage(this) != null))
                        .orElse(null) as AudioStream?
                }

                // The candidate is keyed by the video's index in videoStreams; startDownload later
                // finds it with indexOf on the same list. When no audio passes the filter, nothing
                // is stored and a warning is logged only in debug mode.
                if (audio != null) {
                    candidates.put(i, AudioMatch(streamGroup, audio))
                } else if (AppBootstrap.debugMode) {
                    val vStream = (videoList[i] as VideoStream).format
                    if (vStream != null) {
                        Log.w("DownloadDetail", "No audio stream candidates for video format " + vStream.name)
                    } else {
                        Log.w("DownloadDetail", "No audio stream candidates for unknown video format")
                    }
                }
            }
        }

        // The candidates reach the adapter here, and startDownload reads them back through
        // secondaryStreams.
        videoAdapter = StreamAdapter(this, videoStreams, candidates)
        audioAdapter = StreamAdapter(this, streamGroup)
    }

    /**
     * An index outside the group list, for example 0 when there are no groups, yields
     * StreamList.EMPTY instead of an exception. streamGroups itself must still be non-null.
     */
    val selectedStreamGroup: StreamList
        get() {
            if (selectedGroupIndex < 0 || selectedGroupIndex >= streamGroups!!.size()) {
                return StreamList.EMPTY
            }
            return streamGroups!!.getGroups()[selectedGroupIndex] as StreamList
        }

    /**
     * Text typed in the file name field wins; trimming drops spaces and control characters at both
     * ends. A blank field falls back to the YouTube title, so that fallback needs youtubeInfo set.
     * Either way the result passes through FileNameSanitizer.
     */
    val sanitizedTitle: String
        get() {
            val enteredTitle = binding!!.fileNameText.getText()
            Objects.requireNonNull(enteredTitle)
            val overrideTitle = enteredTitle.toString().trim { it <= ' ' }
            return FileNameSanitizer.sanitize(
                this,
                if (overrideTitle.isEmpty()) youtubeInfo!!.name else overrideTitle
            )
        }

    /**
     * The audio-track card only makes sense for a video-only stream when there is a choice. For
     * example, 3 audio groups and a video-only pick show the card, while a single group hides it.
     */
    fun updateAudioVisibility() {
        val shouldShowAudioSelector = (videoAdapter!!.getItem(selectedVideoIndex) as VideoStream).isVideoOnly
        binding!!.downloadCard.setVisibility(
            if (shouldShowAudioSelector && streamGroups!!.size() > 1) View.VISIBLE else View.GONE
        )
    }

    /**
     * An index with no tab returns quietly.
     */
    fun setTabEnabled(index: Int, enabled: Boolean) {
        val tab = binding!!.streamTabs.getTabAt(index)
        if (tab == null) {
            return
        }
        // TabLayout's first child is the strip that holds one view per tab; going through the
        // strip is how the clickable view for this tab is reached.
        val tabStrip = binding!!.streamTabs.getChildAt(0) as ViewGroup
        val tabView = tabStrip.getChildAt(tab.position)
        if (tabView != null) {
            tabView.isEnabled = enabled
            // Disabled tabs stay visible but are dimmed to 40% opacity.
            tabView.alpha = if (enabled) 1.0f else 0.4f
        }
    }

    /**
     * Switches the list to the audio adapter and restores its selection. Here the card depends
     * only on there being more than one audio group, because no video stream is involved.
     */
    fun showAudioTab() {
        binding!!.streamRv.setAdapter(audioAdapter)
        audioAdapter!!.select(selectedAudioIndex)
        audioAdapter!!.listener = DetailResultHandler(this, 2)
        binding!!.downloadCard.setVisibility(if (streamGroups!!.size() > 1) View.VISIBLE else View.GONE)
    }

    /**
     * Subtitles have no audio track to choose, so the card is always hidden on this tab.
     */
    fun showSubtitleTab() {
        binding!!.streamRv.setAdapter(subtitleAdapter)
        subtitleAdapter!!.select(selectedSubtitleIndex)
        binding!!.downloadCard.setVisibility(View.GONE)
    }

    /**
     * Restores the first tab's list: video streams in YouTube mode, the file list otherwise. Each
     * adapter gets a DetailResultHandler with its own code as its listener. Nothing happens when
     * neither mode is set.
     */
    fun showActiveAdapter() {
        if (youtubeInfo != null) {
            binding!!.streamRv.setAdapter(videoAdapter)
            videoAdapter!!.select(selectedVideoIndex)
            videoAdapter!!.listener = DetailResultHandler(this, 0)
            val showAudio = (videoAdapter!!.getItem(selectedVideoIndex) as VideoStream).isVideoOnly
            binding!!.downloadCard.setVisibility(
                if (showAudio && streamGroups!!.size() > 1) View.VISIBLE else View.GONE
            )
        } else if (genericItem != null) {
            binding!!.streamRv.setAdapter(fileAdapter)
            val adapter = fileAdapter!!
            val selected = selectedFileIndex
            // The selection is changed by hand so that only the old row and the new row are
            // redrawn. A previous value of -1 means there is no old row to clear.
            val previous = adapter.selectedPosition
            if (selected != previous) {
                adapter.selectedPosition = selected
                if (previous != -1) {
                    adapter.notifyItemChanged(previous)
                }
                adapter.notifyItemChanged(adapter.selectedPosition)
            }
            binding!!.downloadCard.setVisibility(View.GONE)

            fileAdapter!!.listener = DetailResultHandler(this, 1)
        }
    }

    /**
     * The delayed transition must begin before the visibility change so the change is animated
     * over 220 ms. A view being shown is also faded in from full transparency over the same 220
     * ms.
     */
    fun animateVisibility(view: View, visible: Boolean) {
        TransitionManager.beginDelayedTransition(
            binding!!.streamScroll,
            TransitionSet()
                .addTransition(if (visible) Fade(Fade.MODE_IN) else Fade(Fade.MODE_OUT))
                .setDuration(220)
                .setInterpolator(AccelerateDecelerateInterpolator())
        )
        view.setVisibility(if (visible) View.VISIBLE else View.GONE)
        if (visible) {
            view.setAlpha(0f)
            view.animate().alpha(1f).setDuration(220).start()
        }
    }

    /**
     * Handles a tapped row. In YouTube mode the active tab decides which index is updated; in file
     * mode only the file selection changes. unsupportedOption is stored as unlockType before any
     * check, so analytics reflect the last tap even when that tap opened the purchase screen or
     * the ad sheet.
     */
    fun onStreamItemSelected(selectedPosition: Int, unsupportedOption: Int) {
        unlockType = unsupportedOption
        if (AppBootstrap.debugMode) {
            Log.d("DownloadDetail", "onItemSelected() called with: position = [" + selectedPosition + "]")
        }

        if (youtubeInfo != null) {
            if (binding!!.streamTabs.getSelectedTabPosition() == 0) {
                // On the video and audio tabs, code 3 opens PurchaseActivity and code 2 opens the
                // ad sheet; neither moves the selection. Any other code selects the row. The
                // subtitle tab has no such check.
                if (unsupportedOption == 3) {
                    startActivity(Intent(this, PurchaseActivity::class.java))
                } else if (unsupportedOption == 2) {
                    showStreamOptions(selectedPosition)
                } else {
                    selectedVideoIndex = selectedPosition
                    videoAdapter!!.select(selectedPosition)
                    updateAudioVisibility()
                }
            } else if (binding!!.streamTabs.getSelectedTabPosition() == 1) {
                if (unsupportedOption == 3) {
                    startActivity(Intent(this, PurchaseActivity::class.java))
                } else if (unsupportedOption == 2) {
                    showStreamOptions(selectedPosition)
                } else {
                    selectedAudioIndex = selectedPosition
                    audioAdapter!!.select(selectedPosition)
                }
            } else {
                selectedSubtitleIndex = selectedPosition
                subtitleAdapter!!.select(selectedPosition)
            }

            // The file name is rewritten only when the user has not typed their own. That is the
            // case when the field is empty, equals the sanitized title, or starts with the
            // default_filename pattern filled with the title and an empty second part. For
            // example, with a title of Clip, a field holding Clip is replaced, while a typed name
            // MyVideo is kept.
            val sanitizedTitle = FileNameSanitizer.sanitize(this, youtubeInfo!!.name)
            val currentTitle = Optional.ofNullable(binding!!.fileNameText.getText())
                .map(ValueMapper(13))
                .orElse("") as String
            if (currentTitle.isEmpty() || currentTitle == sanitizedTitle || currentTitle.startsWith(
                    getString(R.string.default_filename, sanitizedTitle, "")
                )
            ) {
                // The video and audio tabs use the bare title, and the text is set only when it
                // differs. The subtitle tab always rewrites it to default_filename with the title
                // and the subtitle's language name.
                if (binding!!.streamTabs.getSelectedTabPosition() == 0 || binding!!.streamTabs.getSelectedTabPosition() == 1) {
                    if (currentTitle != sanitizedTitle) {
                        binding!!.fileNameText.setText(sanitizedTitle)
                    }
                } else {
                    val subtitle = subtitleAdapter!!.getItem(selectedSubtitleIndex) as SubtitlesStream
                    binding!!.fileNameText.setText(
                        getString(
                            R.string.default_filename, sanitizedTitle,
                            subtitle.displayLanguageName
                        )
                    )
                }
            }
        } else {
            // Same two-row update as in showActiveAdapter. selectedFileIndex is set even when the
            // row did not change.
            val adapter = fileAdapter!!
            val previous = adapter.selectedPosition
            if (selectedPosition != previous) {
                adapter.selectedPosition = selectedPosition
                if (previous != -1) {
                    adapter.notifyItemChanged(previous)
                }
                adapter.notifyItemChanged(adapter.selectedPosition)
            }
            selectedFileIndex = selectedPosition
        }
    }

    /**
     * Decides whether to start, ask, or refuse a save. dir1 null means file came from the picker.
     * dir1 with a null file means no file of that name exists yet, so a new file is described in
     * dir1. Both present means an existing file in dir1.
     */
    fun showSaveDialog(
        dir1: org.schabi.newpipe.streams.io.StoredDirectoryHelper?, file: Uri?,
        fileNameValue: String?, mimeTypeValue: String?
    ) {
        // If the file helper cannot be built, for example because the picked URI cannot be opened,
        // a toast is shown and nothing else happens.
        val mainStorage = try {
            if (dir1 == null) {
                org.schabi.newpipe.streams.io.StoredFileHelper(this, null, file, "")
            } else if (file == null) {
                org.schabi.newpipe.streams.io.StoredFileHelper(
                    dir1.uri, fileNameValue,
                    mimeTypeValue, dir1.tag
                )
            } else {
                org.schabi.newpipe.streams.io.StoredFileHelper(
                    this, dir1.uri,
                    file, dir1.tag
                )
            }
        } catch (e: Exception) {
            Toast.makeText(this, getString(R.string.saf_create_video_file_failed), Toast.LENGTH_SHORT)
                .show()
            return
        }

        val permission = missionManager!!.getState(mainStorage)

        val dialogMessage: Int
        var yesButtonMsg = R.string.overwrite
        // Ordinals as used by the messages below: 0 is a file no mission uses, 1 pending, 2
        // running, 3 finished. Any other ordinal returns without a dialog.
        val permState = permission.ordinal

        // With no conflicting mission, a picked file starts at once if it exists or can be
        // created. A new file in the folder starts only after the folder exists and the created
        // file is writable. An existing unrelated file in the folder asks before overwriting.
        if (permState == 0) {
            if (dir1 == null) {
                if (mainStorage.existsAsFile() || mainStorage.create()) {
                    startDownload(mainStorage)
                } else {
                    showErrorDialog(R.string.no_available_dir)
                }
                return
            }

            if (file == null) {
                if (dir1.mkdirs()) {
                    val mainDirSaf = dir1.createFile(fileNameValue, mimeTypeValue)
                    if (mainDirSaf != null && mainDirSaf.canWrite()) {
                        startDownload(mainDirSaf)
                    } else {
                        showErrorDialog(R.string.no_available_dir)
                    }
                } else {
                    showErrorDialog(R.string.no_dir_yet)
                }
                return
            }

            dialogMessage = R.string.overwrite_unrelated_warning
        } else if (permState == 3) {
            dialogMessage = R.string.overwrite_finished_warning
        } else if (permState == 1) {
            dialogMessage = R.string.download_already_pending
        } else if (permState == 2) {
            dialogMessage = R.string.download_already_running
            yesButtonMsg = R.string.generate_unique_name
        } else {
            // Unknown mission states end the save with no message.
            return
        }

        val dialogBuilder = AlertDialog.Builder(this)

        dialogBuilder.setTitle(R.string.download_dialog_title)

        dialogBuilder.setMessage(dialogMessage)

        val dialog = dialogBuilder.setNegativeButton(R.string.cancel, null)
        // For picked files, state 0 has already returned, so only states 1, 2 and 3 arrive here.
        // States 1 and 3 get an overwrite button using SaveDialogListener code 1, while state 2
        // gets only Cancel.
        if (dir1 == null) {
            val state = permission.ordinal
            if (state == 1 || state == 3) {
                dialog.setPositiveButton(yesButtonMsg, SaveDialogListener(1, this, mainStorage))
            }

            dialog.show()
            return
        }

        // Folder saves always get a positive button. Its label is generate_unique_name for a
        // running mission and overwrite otherwise, and the listener receives everything needed to
        // act on the chosen file.
        dialog.setPositiveButton(
            yesButtonMsg,
            OverwriteDialogListener(
                this, permission, mainStorage, file, dir1,
                fileNameValue, mimeTypeValue, 0
            )
        )
        dialog.show()
    }

    /**
     * One selection index per tab, kept separately so switching tabs does not lose the other tabs'
     * picks.
     */
    @JvmField
    var selectedGroupIndex: Int = 0
    @JvmField
    var selectedAudioIndex: Int = 0
    @JvmField
    var selectedSubtitleIndex: Int = 0

    /**
     * Both modes refuse a file that cannot be written and empty any existing content before the
     * mission starts, so a new download never follows old bytes. A failed truncate logs the URI,
     * shows overwrite_failed and stops.
     */
    fun startDownload(outFile: org.schabi.newpipe.streams.io.StoredFileHelper) {
        if (youtubeInfo == null) {
            if (!outFile.canWrite()) {
                showErrorDialog(R.string.error_file_creation)
                return
            }
            try {
                if (outFile.length() > 0L) {
                    outFile.truncate()
                }
            } catch (e: IOException) {
                Log.e("DownloadDetail", "Failed to truncate the file: " + outFile.uri.toString(), e)
                showErrorDialog(R.string.overwrite_failed)
                return
            }
            // Thread count is the slider value plus one, for example 0 gives 1 thread and 3 gives
            // 4.
            val threadCount = (binding!!.threadSlider.getValue() + 1.0f).toInt()
            val urls = arrayOfNulls<String>(1)
            // The entry's label is used as the download URL. The recovery list wraps that URL in a
            // progressive-HTTP MPEG-4 VideoStream with fixed id and content strings, so the
            // mission has one recovery entry for its one URL.
            val fileUrl = ((genericItem!!.files as ArrayList<*>)[selectedFileIndex] as DownloadFile).label
            urls[0] = fileUrl
            val recoveryInfos = Collections.unmodifiableList(
                listOf(
                    MissionRecoveryInfo(
                        VideoStream(
                            "id",
                            "content",
                            true,
                            MediaFormat.MPEG_4,
                            DeliveryMethod.PROGRESSIVE_HTTP,
                            fileUrl
                        )
                    )
                )
            )

            // Generic files are started as kind 'v' with no post-processing, no arguments and a
            // length of 0, and the item's source takes the argument position that YouTube mode
            // fills with the video URL.
            DownloadManagerService.startMission(
                this, urls, outFile, 'v', threadCount,
                genericItem!!.source as String?, null, null, 0L, ArrayList(recoveryInfos)
            )

            Toast.makeText(this, getString(R.string.started), Toast.LENGTH_SHORT).show()
            return
        }

        if (!outFile.canWrite()) {
            showErrorDialog(R.string.error_file_creation)
            return
        }

        try {
            if (outFile.length() > 0L) {
                outFile.truncate()
            }
        } catch (e: IOException) {
            Log.e("DownloadDetail", "Failed to truncate the file: " + outFile.uri.toString(), e)
            showErrorDialog(R.string.overwrite_failed)
            return
        }

        // Converting before adding gives the same count as the generic branch for whole-number
        // slider values, for example 2.0 gives 3.
        val threadCount = binding!!.threadSlider.getValue().toInt() + 1

        val secondaryStream: Stream?
        val mainStream: Stream
        val selectedTabIndex = binding!!.streamTabs.getSelectedTabPosition()
        val urls: Array<String?>
        val psName: String?
        val psArgs: Array<String?>?
        val kind: Char
        var threads = threadCount
        val nearLength: Long
        // Audio tab: M4A gets the "mp4D-m4a" post-processing, WEBMA_OPUS gets "webm-ogg-d", and
        // any other format gets none. Audio downloads always use kind 'a', and the length estimate
        // is 0.
        if (selectedTabIndex == 1) {
            val stream = audioAdapter!!.getItem(selectedAudioIndex)
            secondaryStream = null
            mainStream = stream
            nearLength = 0
            val format = stream.format

            if (format == MediaFormat.M4A) {
                psName = "mp4D-m4a"
                psArgs = null
                kind = 'a'
            } else if (format == MediaFormat.WEBMA_OPUS) {
                psName = "webm-ogg-d"
                psArgs = null
                kind = 'a'
            } else {
                psName = null
                psArgs = null
                kind = 'a'
            }
        } else if (selectedTabIndex == 0) {
            val videoStream = this.videoAdapter!!.getItem(selectedVideoIndex)
            val audioMatch = this.videoAdapter!!.secondaryStreams
                .get(videoStreams!!.getStreams().indexOf(videoStream), null) as AudioMatch?
            var combinedSize: Long = 0
            val audioStream: Stream?
            if (audioMatch != null) {
                val audioStreams = audioMatch.streams
                audioStream = audioStreams.getStreams().get(audioMatch.index) as Stream
                val videoFormat = videoStream.format
                psName = if (videoFormat == MediaFormat.MPEG_4) "mp4D-mp4" else "webm"
                val videoSize = videoStreams!!.sizeOf(videoStream as VideoStream)
                // The length estimate is the sum of both sizes only when each size is positive.
                // For example, 40,000,000 bytes of video plus 3,000,000 of audio gives 43,000,000;
                // if either size is 0, the estimate stays 0.
                if (audioStreams.sizeAt(audioMatch.index) > 0L && videoSize > 0L) {
                    combinedSize = audioStreams.sizeAt(audioMatch.index) + videoSize
                }
            } else {
                audioStream = null
                psName = null
            }
            psArgs = null
            mainStream = videoStream
            secondaryStream = audioStream
            kind = 'v'
            nearLength = combinedSize
        } else if (selectedTabIndex == 2) {
            val stream = subtitleAdapter!!.getItem(selectedSubtitleIndex)
            val format = stream.format
            secondaryStream = null
            mainStream = stream
            kind = 's'

            if (format == MediaFormat.TTML) {
                psName = "ttml"
                psArgs = arrayOf<String?>(
                    stream.format.suffix,
                    "false"
                )
                threads = 1
            } else {
                psName = null
                threads = 1
                psArgs = null
            }
            nearLength = 0
        } else {
            return
        }

        // One url and one recovery entry per stream that makes up the download
        val recoveryInfos: List<MissionRecoveryInfo>
        // A single stream gives one URL. A pair gives two URLs with the main stream first, but
        // only when the secondary stream is progressive HTTP. Any other delivery method for the
        // secondary stream throws IllegalArgumentException before a mission is started.
        if (secondaryStream == null) {
            urls = arrayOf<String?>(mainStream.content)
            recoveryInfos = Collections.unmodifiableList(listOf(MissionRecoveryInfo(mainStream)))
        } else if (secondaryStream.deliveryMethod == DeliveryMethod.PROGRESSIVE_HTTP) {
            urls = arrayOf<String?>(mainStream.content, secondaryStream.content)
            recoveryInfos = Collections.unmodifiableList(listOf(MissionRecoveryInfo(mainStream), MissionRecoveryInfo(secondaryStream)))
        } else {
            throw IllegalArgumentException("Unsupported stream delivery format" + secondaryStream.deliveryMethod)
        }

        // Unlike the generic branch, the mission gets the YouTube page URL, the chosen
        // post-processing and the size estimate.
        DownloadManagerService.startMission(
            this, urls, outFile, kind, threads,
            youtubeInfo!!.url, psName, psArgs,
            nearLength, ArrayList(recoveryInfos)
        )

        Toast.makeText(this, getString(R.string.started), Toast.LENGTH_SHORT).show()
    }

    /**
     * Entry point of the download button. It logs analytics, names the file, picks where it goes,
     * and then either opens a picker or moves on to showSaveDialog.
     */
    fun downloadSelectedStream() {

        // The analytics block is wrapped so a logging failure never blocks a download; an
        // unlockType outside 1 to 4 also lands in the empty catch, because the when throws.
        if (youtubeInfo != null) {
            try {
                val itemName: String
                if (binding!!.streamTabs.getSelectedTabPosition() == 1) {
                    itemName = "Audio"
                } else if (binding!!.streamTabs.getSelectedTabPosition() == 2) {
                    itemName = "Subtitle"
                } else itemName = "Video"
                val analytics = Analytics.getInstance()
                val unlockTypeName = when (unlockType) {
                    1 -> "FREE"
                    2 -> "WATCH_AD"
                    3 -> "PREMIUM"
                    4 -> "NONE"
                    else -> throw NullPointerException()
                }

                analytics.logDownload(
                    Platform.YOUTUBE,
                    itemName,
                    unlockTypeName
                )
            } catch (e: Exception) {

            }

            // The suffix is appended below, for example a title of Clip with an M4A stream becomes
            // Clip.m4a. WEBMA_OPUS becomes Clip.opus with audio/ogg, and a null format leaves the
            // trailing dot with no suffix.
            this.fileName = sanitizedTitle + "."

            val storageDir: org.schabi.newpipe.streams.io.StoredDirectoryHelper?
            val itemType: String
            val storageSize: Long
            val format: MediaFormat?
            val selectedTabIndex = binding!!.streamTabs.getSelectedTabPosition()
            // Each tab chooses its type label, the format and a size estimate from its own
            // selected index. All three tabs use the same storageFolder.
            if (selectedTabIndex == 1) {
                itemType = getString(R.string.download_type_audio)
                storageDir = this.storageFolder
                format = (audioAdapter!!.getItem(selectedAudioIndex) as AudioStream).format
                storageSize = selectedStreamGroup.sizeAt(selectedAudioIndex)
                if (format == MediaFormat.WEBMA_OPUS) {
                    this.mimeType = "audio/ogg"
                    this.fileName += "opus"
                } else if (format != null) {
                    this.mimeType = format.mimeType
                    this.fileName += format.suffix
                }
            } else if (selectedTabIndex == 0) {
                itemType = getString(R.string.download_type_video)
                storageDir = this.storageFolder
                format = (this.videoAdapter!!.getItem(selectedVideoIndex) as VideoStream).format
                storageSize = videoStreams!!.sizeAt(selectedVideoIndex)
                if (format != null) {
                    this.mimeType = format.mimeType
                    this.fileName += format.suffix
                }
            } else {
                // Reached only when the selected tab is not 0, 1 or 2; that case throws instead of
                // guessing a stream.
                if (selectedTabIndex != 2) {
                    throw RuntimeException("No stream selected")
                }
                itemType = getString(R.string.download_type_subtitle)
                storageDir = this.storageFolder
                format = (this.subtitleAdapter!!.getItem(selectedSubtitleIndex) as SubtitlesStream).format
                storageSize = subtitleStreams!!.sizeAt(selectedSubtitleIndex)
                if (format != null) {
                    this.mimeType = format.mimeType
                }
                // TTML subtitles are named with the SRT suffix while mimeType is still TTML's.
                if (format == MediaFormat.TTML) {
                    this.fileName += MediaFormat.SRT.suffix
                } else if (format != null) {
                    this.fileName += format.suffix
                }
            }

            // Without the file picker, a missing folder or one reported as invalid storage makes
            // the method show a toast, open the directory picker and stop here.
            if (!this.useStorageAccessFramework) {
                val documentRoot = storageDir?.isInvalidSafStorage()
                if (storageDir == null || (documentRoot != null && documentRoot)) {
                    if (storageDir != null) {
                        Log.e("adsdk", " main storage$storageDir")
                    } else {
                        Log.e("adsdk", "nullllllllllll")
                    }
                    Toast.makeText(this, getString(R.string.download_to_default_dir), Toast.LENGTH_LONG)
                        .show()
                    org.schabi.newpipe.streams.io.NoFileManagerSafeGuard.launchSafe(
                        this.storageLauncher,
                        org.schabi.newpipe.streams.io.StoredDirectoryHelper.getPicker(this),
                        "DownloadDetail", this
                    )
                    return
                }
            }

            // With the file picker, the chosen file is requested directly and the method stops
            // here. On devices without scoped storage, the picker starts in the external Movies
            // directory.
            if (this.useStorageAccessFramework) {
                var initialPath: Uri? = null
                if (!DeviceInfo.hasScopedStorage(this)) {
                    // suggest the Movies directory as the initial location
                    val regularDownloadsDir = File(
                        Environment.getExternalStorageDirectory(),
                        Environment.DIRECTORY_MOVIES
                    )
                    initialPath = Uri.parse(regularDownloadsDir.absolutePath)
                }

                val storageIntent =
                    org.schabi.newpipe.streams.io.StoredFileHelper.getNewPicker(this, this.fileName, this.mimeType, initialPath)

                org.schabi.newpipe.streams.io.NoFileManagerSafeGuard.launchSafe(
                    this.intentLauncher,
                    storageIntent,
                    "DownloadDetail", this)
                return
            }

            // check for free space
            if (storageDir!!.freeStorageSpace <= storageSize) {
                // Reached when free space is not above the size estimate, for example exactly
                // 50,000,000 bytes free for a 50,000,000-byte stream. Storage settings open only
                // if some app can handle that intent.
                Toast.makeText(this, getString(R.string.error_insufficient_storage), Toast.LENGTH_LONG)
                    .show()
                val systemIntent = Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS)

                if (systemIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(systemIntent)
                }

                return
            }

            // findFile returns the existing file or null, which chooses the showSaveDialog case.
            // The download type preference is written right after the dialog is shown, so it is
            // stored even if the user then cancels.
            showSaveDialog(
                storageDir, storageDir.findFile(
                    this.fileName
                ), this.fileName, this.mimeType
            )

            // remember the last media type downloaded by the user
            preferences!!.edit().putString(getString(R.string.last_download_type), itemType)
                .apply()
        } else if (genericItem != null) {
            // Generic files log their unlock name from the entry's index, and "None" remains if
            // that lookup fails. These files are always named with the MPEG-4 suffix and
            // video/mp4, and this path has neither the file-picker route nor the free-space check.
            var string = "None"
            try {
                string = UnlockTypes.nameFor(
                    ((genericItem!!.files as ArrayList<*>)[selectedFileIndex] as DownloadFile).index
                )
            } catch (e: Exception) {
            }
            Analytics.getInstance().logDownload(genericItem!!.platform, "Video", string)

            this.fileName = sanitizedTitle + "."
            this.fileName += MediaFormat.MPEG_4.suffix
            val targetName = this.fileName
            this.mimeType = "video/mp4"
            val storageDir = this.storageFolder
            // A missing folder opens the directory picker; otherwise the save goes straight to
            // showSaveDialog.
            if (storageDir == null) {
                Toast.makeText(this, getString(R.string.download_to_default_dir), Toast.LENGTH_LONG)
                    .show()
                org.schabi.newpipe.streams.io.NoFileManagerSafeGuard.launchSafe(
                    this.storageLauncher,
                    org.schabi.newpipe.streams.io.StoredDirectoryHelper.getPicker(this),
                    "DownloadDetail", this
                )
            } else {
                showSaveDialog(storageDir, storageDir.findFile(targetName), this.fileName, this.mimeType)
            }
        }
    }

    /**
     * Adapter for the audio tab, rebuilt by buildStreamAdapters from the selected audio group.
     */
    @JvmField
    var audioAdapter: StreamAdapter? = null
    @JvmField
    var subtitleAdapter: StreamAdapter? = null

    /**
     * Reads the URL field, reduces any YouTube link to a bare watch URL, logs the detected
     * platform, and starts that platform's lookup. Every supported platform shows the loading
     * state and returns. Anything unmatched, including YouTube when the client config does not
     * allow it, ends in the unsupported toast.
     */
    fun processEnteredUrl() {
        var urlText = binding!!.urlInput.getText().toString()

        // Pull a YouTube video id out of the entered text, if there is one
        val trimmedUrl = urlText.trim { it <= ' ' }
        // The labelled block lets each successful step jump past the rest. The checks run in
        // order: the last path segment on a youtu.be host, the v query parameter, the segment
        // after shorts, embed, v or live, and then a regex for ?v= or &v= followed by 11 id
        // characters.
        var videoId: String? = null
        run extraction@{
            try {
                val uri = Uri.parse(trimmedUrl)
                val host = uri.getHost()
                if (host != null && host.lowercase(Locale.getDefault()).contains("youtu.be")) {
                    videoId = uri.getLastPathSegment()
                    if (YoutubeLinks.isVideoId(videoId)) {
                        return@extraction
                    }
                }
                // This also overwrites the youtu.be candidate when that candidate failed the id
                // check.
                videoId = uri.getQueryParameter("v")
                if (YoutubeLinks.isVideoId(videoId)) {
                    return@extraction
                }
                val path = uri.getPath()
                if (path != null) {
                    val segments = path.split("/")
                    for (index in segments.indices) {
                        val segment = segments[index]
                        if (segment.equals("shorts", true) || segment.equals("embed", true)
                            || segment.equals("v", true) || segment.equals("live", true)
                        ) {
                            val next = index + 1
                            if (next < segments.size && YoutubeLinks.isVideoId(segments[next])) {
                                videoId = segments[next]
                                return@extraction
                            }
                        }
                    }
                }
                // This regex works on the raw text, so it can still find an id where the URI parts
                // did not expose one.
                val queryMatcher = Pattern.compile("[?&]v=([A-Za-z0-9_-]{11})").matcher(trimmedUrl)
                if (queryMatcher.find()) {
                    videoId = queryMatcher.group(1)
                    return@extraction
                }
            } catch (e: Exception) {
            }
            // fall back to an id-like token that sits next to a YouTube url marker
            val idMatcher = YoutubeLinks.VIDEO_ID_PATTERN.matcher(trimmedUrl)
            // Only reached when every earlier step failed or threw. Each id-like match is kept
            // only if the window from 12 characters before it to 23 characters after its start
            // mentions a YouTube marker.
            while (idMatcher.find()) {
                videoId = idMatcher.group(1)
                val start = idMatcher.start(1)
                val around = trimmedUrl.substring(
                    Math.max(0, start - 12),
                    Math.min(trimmedUrl.length, start + 23)
                ).lowercase(Locale.getDefault())
                if (around.contains("youtu") || around.contains("v=") || around.contains("/shorts/")
                    || around.contains("/embed/") || around.contains("/live/") || around.contains("/watch")
                ) {
                    return@extraction
                }
            }
            // No accepted match clears the id, so links from other platforms pass through
            // unchanged.
            videoId = null
        }

        if (videoId != null) {
            val isMobile = try {
                val host = Uri.parse(urlText).getHost()
                host != null && host.equals("m.youtube.com", true)
            } catch (e: Exception) { false }
            val base = if (isMobile) "https://m.youtube.com" else "https://www.youtube.com"
            urlText = "$base/watch?v=$videoId"
        }
        // Platform detection runs on the rebuilt URL, and the Get_videos event records it before
        // any lookup starts.
        val platform = AppUtils.detectPlatform(urlText)
        Analytics.getInstance().logEvent(
            Bundle().apply {
                putString("platform", platform.toString())
            },
            "Get_videos"
        )
        // Facebook pages are fetched asynchronously with OkHttp using browser-like headers, and
        // the response goes to FacebookHandler through a ResultCallback created with code 15.
        if (platform == Platform.FACEBOOK) {
            showLoading()

            val fbCallback = FacebookHandler(
                this@DownloadDetailActivity,
                urlText
            )

            val requestBuilder = Request.Builder()
            requestBuilder.url(urlText)
            requestBuilder.addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:92.0) Gecko/20100101 Firefox/92.0")
            requestBuilder.addHeader("Sec-Fetch-Mode", "navigate")
            requestBuilder.addHeader("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8")
            val request = requestBuilder.build()

            FacebookExtractor.client
                .newCall(request)
                .enqueue(ResultCallback(fbCallback, 15))

            return
        }

        // Instagram uses the same headers. Because extraHeaders is always empty here,
        // Accept-Language and Referer are always added, and header() replaces any earlier value
        // instead of appending one.
        if (platform == Platform.INSTA) {
            showLoading()

            val instaCallback =
                InstagramHandler(
                    8,
                    this@DownloadDetailActivity,
                    urlText
                )

            val extraHeaders = HashMap<String, String>()
            val requestBuilder = Request.Builder()
            requestBuilder.url(urlText)
            requestBuilder.addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:92.0) Gecko/20100101 Firefox/92.0")
            requestBuilder.addHeader("Sec-Fetch-Mode", "navigate")
            requestBuilder.addHeader("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8")
            if (!extraHeaders.containsKey("Accept-Language")) {
                requestBuilder.header("Accept-Language", "en-US,en;q=0.8")
            }
            if (!extraHeaders.containsKey("Referer")) {
                requestBuilder.header("Referer", "https://www.instagram.com/")
            }
            val request = requestBuilder.build()

            InstagramExtractor.client
                .newCall(request)
                .enqueue(ResponseCallback(instaCallback, 17))

            return
        }

        // The TikTok task runs on the IO dispatcher inside lifecycleScope, so it is cancelled when
        // the activity is destroyed.
        if (platform == Platform.TIKTOK) {
            showLoading()

            lifecycleScope.launch(
                Dispatchers.IO,
                block =
                TikTokTask(urlText,
                    TikTokCallback(this, 9), null),
            )

            return

        }

        // Twitter, Dailymotion, Vimeo and Pinterest each show the loading state and hand the URL
        // to their extractor together with a listener bound to this activity.
        if (platform == Platform.TWITTER) {
            showLoading()

            TwitterExtractor.extract(
                TwitterCallback(
                    this@DownloadDetailActivity
                ),
                urlText
            )
            return
        }

        if (platform == Platform.DAILYMOTION) {
            showLoading()

            Helpers.fetchDailymotion(
                DailymotionListener(this@DownloadDetailActivity, 8),
                urlText
            )
            return
        }

        if (platform == Platform.VIMEO) {
            showLoading()

            VimeoExtractor.extract(
                VimeoListener(this@DownloadDetailActivity, 4),
                urlText
            )
            return
        }

        if (platform == Platform.PINTEREST) {
            showLoading()

            PinterestExtractor.extract(PinterestListener(this@DownloadDetailActivity), urlText)
            return
        }

        // YouTube lookups need a loaded client config whose is_accept flag is set; otherwise
        // control falls through to the unsupported toast.
        if (platform == Platform.YOUTUBE) {
            if (AppBootstrap.clientConfig != null) {
                if (AppBootstrap.clientConfig.is_accept) {
                    showLoading()
                    AppHelpers.fetchYoutube(
                        ResultCallback(this, 7),
                        urlText
                    )
                    return
                }
            }

        }

        // Reached for an unrecognised platform or a YouTube link that is not allowed.
        Toast.makeText(this, R.string.platform_not_supported, Toast.LENGTH_SHORT).show()
    }

    /**
     * Starts background size lookups for whichever mode is active. Earlier subscriptions are
     * cancelled first, so lookups from a previous item cannot deliver results after a switch.
     * Nothing happens when neither mode is set.
     */
    fun subscribeStreamSources() {
        if (youtubeInfo != null) {
            val sources = this.disposables

            sources.clear() // clear previous

            // Each of the three YouTube lists gets a success handler and an error handler with
            // their own codes: 3 and 4 for video, 5 and 6 for audio, 7 and 8 for subtitles. Only
            // the currently selected audio group is measured.
            val videoObserver = ConsumerSingleObserver(
                DetailResultHandler(
                    this@DownloadDetailActivity,
                    3
                ),
                DetailResultHandler(
                    this@DownloadDetailActivity,
                    4
                )
            )
            StreamList.fetchSizes(videoStreams).subscribe(videoObserver)
            sources.add(videoObserver)

            val audioObserver = ConsumerSingleObserver(
                DetailResultHandler(
                    this@DownloadDetailActivity,
                    5
                ),
                DetailResultHandler(
                    this@DownloadDetailActivity,
                    6
                )
            )
            StreamList.fetchSizes(selectedStreamGroup).subscribe(audioObserver)
            sources.add(audioObserver)

            val subtitleObserver = ConsumerSingleObserver(
                DetailResultHandler(
                    this@DownloadDetailActivity,
                    7
                ),
                DetailResultHandler(
                    this@DownloadDetailActivity,
                    8
                )
            )
            StreamList.fetchSizes(subtitleStreams).subscribe(subtitleObserver)
            sources.add(subtitleObserver)
        } else if (genericItem != null) {
            // In file mode, each entry is looked up on the IO scheduler and its result is
            // delivered on the main thread to a FileInfoConsumer for that entry.
            val sources = this.disposables

            sources.clear()

            for (entry in genericItem!!.files as ArrayList<DownloadFile>) {
                val single = io.reactivex.rxjava3.internal.operators.single.SingleFromCallable(
                    BackgroundTask(
                        entry,
                        0
                    )
                ).subscribeOn(Schedulers.io())
                val mainScheduler = AndroidSchedulers.mainThread()
                val observer = io.reactivex.rxjava3.internal.observers.BiConsumerSingleObserver(
                    FileInfoConsumer(6, this@DownloadDetailActivity, entry)
                )
                // A NullPointerException is rethrown as is. Any other failure is reported to
                // RxJavaPlugins and then thrown wrapped in a NullPointerException, so a failed
                // subscription stops the loop.
                try {
                    single.observeOn(mainScheduler).subscribe(observer)
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(e)
                    val failure = NullPointerException("subscribeActual failed")
                    failure.initCause(e)
                    throw failure
                }
                // Storing each observer lets clear() in a later call or in onDestroy dispose of
                // it.
                sources.add(observer)
            }
        }
    }

    /**
     * Inflates the layout, checks every required view, and builds the binding. It then wires the
     * listeners, starts the download service and applies premium-only settings. If any required
     * view is missing, the labelled block is left early and the method throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge is turned on before the content is set; the insets listener added below
        // deals with the system bars.
        androidx.activity.EdgeToEdge.enable(this)

        val root = getLayoutInflater().inflate(R.layout.activity_download_detail, null, false)
        // missingId is updated before each lookup, so the exception at the end names exactly the
        // first view that was not found.
        var missingId = R.id.urlInput
        run bind@{
            val urlInput = AppHelpers.findView(R.id.urlInput, root) as TextView? ?: return@bind
            missingId = R.id.clearUrlButton
            val clearUrlButton = AppHelpers.findView(R.id.clearUrlButton, root) as AppCompatImageButton? ?: return@bind
            missingId = R.id.getVideosButton
            val getVideosButton = AppHelpers.findView(R.id.getVideosButton, root) as Button? ?: return@bind
            missingId = R.id.pasteButton
            val pasteButton = AppHelpers.findView(R.id.pasteButton, root) as AppCompatImageButton? ?: return@bind
            missingId = R.id.downloadHistoryButton
            val downloadHistoryButton =
                AppHelpers.findView(R.id.downloadHistoryButton, root) as MaterialButton? ?: return@bind
            missingId = R.id.downloadCard
            val downloadCard = AppHelpers.findView(R.id.downloadCard, root) as MaterialCardView? ?: return@bind
            missingId = R.id.downloadTopSection
            AppHelpers.findView(R.id.downloadTopSection, root) as MaterialCardView? ?: return@bind
            missingId = R.id.lottieCard
            val lottieCard = AppHelpers.findView(R.id.lottieCard, root) as MaterialCardView? ?: return@bind
            missingId = R.id.rvCard
            AppHelpers.findView(R.id.rvCard, root) as MaterialCardView? ?: return@bind
            missingId = R.id.streamCount
            val streamCount = AppHelpers.findView(R.id.streamCount, root) as TextView? ?: return@bind
            missingId = R.id.titleInput
            val titleInput = AppHelpers.findView(R.id.titleInput, root) as EditText? ?: return@bind
            missingId = R.id.toolbarLayout
            val toolbarLayout = AppHelpers.findView(R.id.toolbarLayout, root) ?: return@bind
            missingId = R.id.bottomSection
            val bottomSection = AppHelpers.findView(R.id.bottomSection, root) as LinearLayout? ?: return@bind
            missingId = R.id.cilcFree
            AppHelpers.findView(R.id.cilcFree, root) as ImageView? ?: return@bind
            missingId = R.id.unlockTypeIcon
            val unlockTypeIcon = AppHelpers.findView(R.id.unlockTypeIcon, root) as ImageView? ?: return@bind
            missingId = R.id.animation
            val animation = AppHelpers.findView(R.id.animation, root) as LottieAnimationView? ?: return@bind
            missingId = R.id.streamRv
            val streamRv = AppHelpers.findView(R.id.streamRv, root) as RecyclerView? ?: return@bind
            missingId = R.id.streamScroll
            val streamScroll = AppHelpers.findView(R.id.streamScroll, root) as NestedScrollView? ?: return@bind
            missingId = R.id.threadSlider
            val threadSlider = AppHelpers.findView(R.id.threadSlider, root) as Slider? ?: return@bind
            missingId = R.id.streamTabs
            val streamTabs = AppHelpers.findView(R.id.streamTabs, root) as TabLayout? ?: return@bind
            missingId = R.id.toolbar
            val toolbar = AppHelpers.findView(R.id.toolbar, root) as MaterialToolbar? ?: return@bind
            missingId = R.id.tvTitleHeader
            val tvTitleHeader = AppHelpers.findView(R.id.tvTitleHeader, root) as TextView? ?: return@bind
            missingId = R.id.tvTitleHeaderSmall
            AppHelpers.findView(R.id.tvTitleHeaderSmall, root) as TextView? ?: return@bind
            missingId = R.id.tvMetaDuration
            val tvMetaDuration = AppHelpers.findView(R.id.tvMetaDuration, root) as TextView? ?: return@bind
            missingId = R.id.tvMetaViews
            val tvMetaViews = AppHelpers.findView(R.id.tvMetaViews, root) as TextView? ?: return@bind
            missingId = R.id.tvMetaChannels
            val tvMetaChannels = AppHelpers.findView(R.id.tvMetaChannels, root) as TextView? ?: return@bind
            missingId = R.id.tvMetaDescription
            AppHelpers.findView(R.id.tvMetaDescription, root) as TextView? ?: return@bind
            missingId = R.id.tvMetaHashtags
            AppHelpers.findView(R.id.tvMetaHashtags, root) as TextView? ?: return@bind
            missingId = R.id.tvTagsHeader
            val tvTagsHeader = AppHelpers.findView(R.id.tvTagsHeader, root) as TextView? ?: return@bind

            // The constructor's argument order must match ActivityDownloadDetailBinding's
            // parameter order. Some views are only checked for presence and are not passed in.
            val rootLayout = root as CoordinatorLayout
            this.binding = ActivityDownloadDetailBinding(
                rootLayout,
                urlInput,
                clearUrlButton,
                getVideosButton,
                pasteButton,
                downloadHistoryButton,
                downloadCard,
                lottieCard,
                streamCount,
                titleInput,
                toolbarLayout,
                bottomSection,
                unlockTypeIcon,
                animation,
                streamRv,
                streamScroll,
                threadSlider,
                streamTabs,
                toolbar,
                tvTitleHeader,
                tvMetaDuration,
                tvMetaViews,
                tvMetaChannels,
                tvTagsHeader
            )
            setContentView(rootLayout)
            ViewCompat.setOnApplyWindowInsetsListener(binding!!.root, InsetsListener(11))

            setSupportActionBar(binding!!.toolbar)
            val actionBar = getSupportActionBar()
            Objects.requireNonNull(actionBar)
            actionBar!!.setDisplayHomeAsUpEnabled(true)
            getSupportActionBar()!!.setTitle(R.string.video_info)

            binding!!.urlInput.setImeOptions(EditorInfo.IME_ACTION_DONE)
            binding!!.urlInput.setOnEditorActionListener(UrlEditorActionListener(this, 0))

            binding!!.pasteButton.setOnClickListener(DetailClickListener(this, 1))

            binding!!.getVideosButton.setOnClickListener(DetailClickListener(this, 2))

            // A trimmed, non-blank extra_url fills the field and is processed at once. This
            // happens before the remaining listeners, the service and preferences are set up.
            val intentUrl = getIntent().getStringExtra("extra_url")
            if (intentUrl != null && !intentUrl.trim { it <= ' ' }.isEmpty()) {
                binding!!.urlInput.setText(intentUrl.trim { it <= ' ' })
                processEnteredUrl()
            }

            binding!!.clearUrlButton.setOnClickListener(DetailClickListener(this, 3))

            binding!!.streamRv.setLayoutManager(LinearLayoutManager(this))
            val tabs = binding!!.streamTabs
            val tabListener = StreamTabListener(this, 0)
            tabs.addOnTabSelectedListener(tabListener)

            binding!!.downloadCard.setOnClickListener(DetailClickListener(this, 4))

            binding!!.downloadButton.setOnClickListener(DetailClickListener(this, 5))

            // When Helpers.isAllowed fails, finish() is called, but the rest of onCreate still
            // runs. Otherwise the service is both started and bound, so it can keep running after
            // the binding ends.
            if (!Helpers.isAllowed(this)) {
                finish()
            } else {
                val serviceIntent = Intent(this, DownloadManagerService::class.java)
                this.startService(serviceIntent)
                bindService(
                    serviceIntent, DownloadServiceConnection(
                        this,
                        0
                    ), Context.BIND_AUTO_CREATE
                )
            }

            // Premium users get a slider listener and no hint. Everyone else gets a disabled
            // slider, which keeps the thread count at the slider's initial value plus one, and a
            // tappable lottie card.
            if (AppUtils.isPremium()) {
                binding!!.threadSlider.addOnChangeListener(ThreadSliderListener(this))
                binding!!.premiumHint.setVisibility(View.GONE)
            } else {
                binding!!.threadSlider.setEnabled(false)
                binding!!.lottieCard.setOnClickListener(DetailClickListener(this, 0))
            }
            // Assigned last, so nothing earlier in onCreate may use preferences.
            preferences = AppBootstrap.instance.getPrefs()
            return
        }
        // Reached only when one of the lookups above returned null; the message uses the resource
        // name of that view's ID.
        throw NullPointerException(
            "Missing required view with ID: " + root.getResources().getResourceName(missingId)
        )
    }

    /**
     * The premium item is hidden for premium users; for others, taps on its action view go to a
     * DetailClickListener with code 6.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        getMenuInflater().inflate(R.menu.download_detail_options, menu)

        val menuDownloadsItem = menu!!.findItem(R.id.actionPremium)

        if (AppUtils.isPremium()) {
            menuDownloadsItem!!.setVisible(false)
        } else {
            menuDownloadsItem.getActionView()!!.setOnClickListener(DetailClickListener(this, 6))
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancels any size lookups still running so they cannot call back into this destroyed
        // activity.
        disposables.clear()
    }

    /**
     * Home closes the screen and the downloads item opens DownloadActivity; the superclass is
     * still called in both cases.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == android.R.id.home) {
            finish()
        } else if (item.getItemId() == R.id.actionDownloads) {
            startActivity(Intent(this, DownloadActivity::class.java))
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Static entry points through which loaded items and load failures reach the activity;
     * applyDownloadItem and refreshUi only forward to the two methods below.
     */
    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun applyDownloadItem(activity: DownloadDetailActivity, item: MediaItem) = onMediaLoaded(activity, item)

        @JvmStatic
        fun refreshUi(activity: DownloadDetailActivity) = onMediaLoadFailed(activity)

        /**
         * Ignored once the activity is finishing or destroyed. A YouTube item carries its
         * StreamInfo in details and clears genericItem; any other platform keeps the whole item
         * and clears youtubeInfo.
         */
        @JvmStatic
        fun onMediaLoaded(activity: DownloadDetailActivity, item: MediaItem) {
            if (!activity.isFinishing && !activity.isDestroyed) {
                if (item.platform == Platform.YOUTUBE) {
                    activity.youtubeInfo = item.details as StreamInfo
                    activity.genericItem = null
                } else {
                    activity.youtubeInfo = null
                    activity.genericItem = item
                }
                // runOnUiThread lets this be called from any thread: on the UI thread the refresh
                // runs at once, and otherwise it is posted there.
                activity.runOnUiThread(DetailRefreshTask(activity, 1))
            }
        }

        /**
         * Same finishing and destroyed guard as onMediaLoaded, but it posts the refresh with code
         * 0 and leaves both mode fields unchanged.
         */
        @JvmStatic
        fun onMediaLoadFailed(activity: DownloadDetailActivity) {
            if (!activity.isFinishing && !activity.isDestroyed) {
                activity.runOnUiThread(DetailRefreshTask(activity, 0))
            }
        }
    }
}
