/*
 * Routes callbacks from many unrelated listener interfaces through one class. Each instance is
 * built with an integer `kind` and a `target` object. Every callback casts `target` to the type
 * its branch expects and either forwards the call to a static helper of that type or does the work
 * inline. Interfaces served by several call sites branch on `kind`; the rest ignore it. If `kind`
 * and the `target` type do not match, the call fails with a ClassCastException, not at
 * construction.
 */
package app.ui.adapter

import com.galmeVia.videodownloadermastersaver.R
import android.app.Activity
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.util.Log
import android.view.Display
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager2.widget.ViewPager2
import cache.InfoCache
import cache.InfoCacheHolder
import com.applovin.impl.v4_2
import com.galmeVia.videodownloadermastersaver.newui.PurchaseActivity
import com.galmeVia.videodownloadermastersaver.newui.SettingActivity
import com.galmeVia.videodownloadermastersaver.ui.ActivityMain
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor
import com.google.android.exoplayer2.extractor.mp4.Track
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.trackselection.RandomTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.navigation.NavigationBarView
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents
import com.ironsource.B_2
import com.ironsource.C_2
import com.ironsource.E_2
import com.ironsource.I_2
import com.ironsource.L2_2
import com.ironsource.N2_2
import com.ironsource.Zb
import com.ironsource.o6_2
import com.ironsource.ua
import com.tortatia.mutils.downloads.FetchCallback
import com.tortatia.player.PlayerActivity
import com.tortatia.player.PlayerLayout
import com.mbridge.msdk.config.component.vc.VCCpt
import com.nononsenseapps.filepicker.AbstractFilePickerActivity
import com.unity3d.ads.adplayer.AndroidWebViewContainer
import com.unity3d.ads.core.data.datasource.AndroidAppSetIdDataSource
import com.unity3d.services.core.webview.WebView
import com.vungle.ads.internal.platform.AndroidPlatform
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Deferred
import androidx.appcompat.widget.Toolbar
import org.schabi.newpipe.extractor.Info
import org.schabi.newpipe.util.FilePickerActivityHelper
import app.ui.HomeFragment as BrowserFragment
import app.ads.AppBootstrap
import androidx.documentfile.provider.DocumentFile
import store.CacheEntry

/**
 * One listener object for many callback interfaces; [kind] selects what each callback does with [target].
 */
class Dispatcher(
    val kind: Int,
    val target: Any
) : ActivityResultCallback<Any>,
    NavigationBarView.OnItemSelectedListener,
    SuccessContinuation<Any, Any>,
    Toolbar.OnMenuItemClickListener,
    CallbackToFutureAdapter.Resolver<Any>,
    r.a_2,
    com.applovin.impl.sdk.c_2.b_2,
    R2.i_2,
    BinarySearchSeeker.SeekTimestampConverter,
    com.google.common.base.Function<Any, Any>,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    VideoFrameReleaseHelper.DisplayHelper.Listener,
    h2.d_2,
    E_2,
    N2_2,
    AspectRatioFrameLayout.AspectRatioListener,
    MediaSessionConnector.MediaMetadataProvider,
    com.mbridge.msdk.config.activity.backdispatcher.b_2,
    OnApplyWindowInsetsListener,
    OnSuccessListener<Any> {
    /**
     * For kind 26 the target must be an AndroidWebViewContainer. Every other kind treats the
     * target as the other WebView type. The insets returned by the chosen static helper are passed
     * back unchanged.
     */
    override fun onApplyWindowInsets(view: View, baseline: WindowInsetsCompat): WindowInsetsCompat {
        return when (this.kind) {
            26 -> AndroidWebViewContainer.b(target as AndroidWebViewContainer, view, baseline)
            else -> WebView.a(target as WebView, view, baseline)
        }
    }

    /**
     * Kind 10 and kind 14 forward to their targets; kind 14 returns the Track as adjusted by the
     * extractor. Any other kind must pass a SessionEvent, which is encoded and returned as UTF-8
     * bytes.
     */
    override fun apply(t: Any): Any {
        return when (this.kind) {
            10 -> com.applovin.impl.sdk.ad.b_2.z(target as com.applovin.impl.sdk.ad.e_2, t as v4_2)
            14 -> (target as FragmentedMp4Extractor).modifyTrack(t as Track)
            else -> {
                val event = t as SessionEvent
                // The encoder returns a string, so it can be logged as text before it is turned
                // into bytes.
                val protobuf = SessionEvents.SESSION_EVENT_ENCODER.encode(event)
                Log.d("EventGDTLogger", "Session Event: ".plus(protobuf))
                protobuf.toByteArray(Charsets.UTF_8)
            }
        }
    }

    /**
     * The target must be a Deferred. A completion handler built from the completer and the
     * deferred is registered, so the future settles when the coroutine finishes. The returned
     * string only serves as a descriptive tag for the future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any {
        val deferred = target as Deferred<*>
        deferred.invokeOnCompletion(androidx.privacysandbox.ads.adservices.java.internal.a_2(completer, deferred))
        return "Deferred.asListenableFuture"
    }

    override fun then(input: Any?): Task<Any> {
        // The continuation ignores the previous task's result and always yields an
        // already-completed Task holding the target.
        return Tasks.forResult<Any>(target as X3.g_2)
    }

    /**
     * Kind 1 stores a fetched Info in the shared cache under the URL held as target. Every other
     * kind treats the argument as a failure and reports it to the FetchCallback target.
     */
    override fun accept(t: Any?) {
        when (this.kind) {
            1 -> {
                val url = target as String
                val info = t as Info
                val infoCache = InfoCacheHolder.instance
                if (InfoCache.debug) {
                    Log.d(infoCache.tag, "putInfo() called with: info = [" + info + "]")
                }
                // One hour expressed in milliseconds, i.e. 3,600,000.
                val expiration = TimeUnit.MILLISECONDS.convert(1L, TimeUnit.HOURS)
                val lruCache = InfoCache.cache
                // The put runs while holding the cache object's own monitor, so it cannot
                // interleave with other code that synchronizes on the same cache.
                synchronized(lruCache) {
                    val entry = CacheEntry(info, expiration)
                    // The key combines the URL with the fixed arguments 0 and 1, so a lookup only
                    // finds this entry if it uses the same arguments.
                    lruCache.put(InfoCache.keyOf(0, 1, url), entry)
                }
            }

            else -> {
                // The callback receives only a fixed message; the throwable itself is only printed
                // to standard output.
                val throwable = t as Throwable
                (target as FetchCallback).onError("Failed to fetch")
                println(throwable)
            }
        }
    }

    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection {
        // The target must be a RandomTrackSelection.Factory. Its static helper builds the
        // selection for the given definition.
        return RandomTrackSelection.Factory.a(target as RandomTrackSelection.Factory, definition)
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        // Used by binary-search seeking: it maps a seek time in microseconds to a FLAC sample
        // number, using the stream metadata held as target.
        return (target as FlacStreamMetadata).getSampleNumber(timeUs)
    }

    /**
     * Kinds 18 and 19 and all other kinds each cast the target to a different type. Each then
     * passes the target, event and profileId to that type's static helper and returns its result.
     */
    override fun a(event: C_2, profileId: I_2): B_2 {
        return when (this.kind) {
            18 -> L2_2.l(target as L2_2, event, profileId)
            19 -> Zb.l(target as Zb, event, profileId)
            else -> o6_2.b(target as o6_2, event, profileId)
        }
    }

    override fun a(isFromVideoInterception: Boolean): L2_2 {
        return ua.b(target as ua, isFromVideoInterception)
    }

    override fun a(event: com.applovin.impl.sdk.c_2.a_2) {
        com.applovin.impl.sdk.d_2.b(target as com.applovin.impl.sdk.d_2, event)
    }

    override fun a() {
        VCCpt.g(target as VCCpt)
    }

    /**
     * Kind 0 handles a storage-permission request made by FileListFragment, whose result is a
     * Boolean. Every other kind handles a folder chosen from SettingActivity, whose result is an
     * ActivityResult.
     */
    override fun onActivityResult(activityResult: Any) {
        when (this.kind) {
            0 -> {
                val fragment = target as FileListFragment
                if (activityResult as Boolean) {
                    val pendingDirectory = fragment.pendingDirectory
                    if (pendingDirectory != null) {
                        // After a grant, the directory that was waiting for permission is opened.
                        // Nothing happens if none was pending.
                        fragment.openDirectory(pendingDirectory)
                    }
                } else {
                    Toast.makeText(fragment.context, R.string.storage_permission_denied, Toast.LENGTH_SHORT).show()
                    val listener = fragment.listener
                    if (listener != null) {
                        // On denial, a listener that is set is assumed to be the picker activity.
                        // The activity is closed with RESULT_CANCELED, so its caller sees a
                        // cancelled pick.
                        val activity: Activity = listener as AbstractFilePickerActivity<*>
                        activity.setResult(Activity.RESULT_CANCELED)
                        activity.finish()
                    }
                }
            }

            else -> {
                val result = activityResult as ActivityResult
                val activity = target as SettingActivity
                activity.getString(R.string.download_path_video_key)
                // -1 is Activity.RESULT_OK. Any other result code returns silently, with no error
                // toast.
                if (result.resultCode == -1) {
                    val intent = result.data
                    if (intent != null && intent.data != null) {
                        var data: Uri = intent.data!!
                        if (FilePickerActivityHelper.isOwnFileUri(activity, data)) {
                            data = Uri.fromFile(com.nononsenseapps.filepicker.Utils.getFileForUri(data))
                        } else {
                            activity.grantUriPermission(activity.packageName, data, 3)
                        }
                        val preferences: SharedPreferences = AppBootstrap.instance.getPrefs()
                        // The same URI is saved as both the video and the audio download path,
                        // through two separate asynchronous edits.
                        preferences.edit().putString(activity.getString(R.string.download_path_video_key), data.toString()).apply()
                        preferences.edit().putString(activity.getString(R.string.download_path_audio_key), data.toString()).apply()
                        activity.binding.downloadFolderText.setText(data.path)
                    } else {
                        Toast.makeText(activity, R.string.general_error, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    override fun onAspectRatioUpdated(targetAspectRatio: Float, naturalAspectRatio: Float, aspectRatioMismatch: Boolean) {
        // The ratio arguments are ignored; the layout is only told that the ratio changed.
        PlayerLayout.onAspectRatioChanged((target as PlayerLayout))
    }

    override fun onSuccess(result: Any?) {
        when (this.kind) {
            // Kind 27 passes the result and target to the data source's static helper. Any other
            // kind needs an AndroidPlatform target and an AppSetIdInfo result.
            27 -> AndroidAppSetIdDataSource.a(result, target as r5.l_2)
            else -> AndroidPlatform.b(target as AndroidPlatform, (result as AppSetIdInfo))
        }
    }

    override fun onDefaultDisplayChanged(defaultDisplay: Display) {
        VideoFrameReleaseHelper.a((target as VideoFrameReleaseHelper), defaultDisplay)
    }

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val activity = target as PurchaseActivity
        // Only the reload item is consumed. It stops the purchase manager if it is running and
        // then starts it again, so a reload always restarts it.
        return if (menuItem.itemId == R.id.actionReload) {
            val purchaseManager = activity.purchaseManager
            if (purchaseManager != null) {
                if (purchaseManager.isActive) {
                    purchaseManager.stop()
                }
                activity.purchaseManager.start()
            }
            true
        } else {
            false
        }
    }

    /**
     * Home, hint and downloads map to ViewPager2 pages 0, 1 and 2. A missing binding or pager
     * makes the tap a no-op. Returning true for every id keeps any tapped item shown as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        val activity = target as ActivityMain
        if (itemId == R.id.nav_home) {
            val mainViews = activity.binding
            if (mainViews != null) {
                val pager = mainViews.viewPager as ViewPager2?
                pager?.setCurrentItem(0)
            }
        } else if (itemId == R.id.nav_hint) {
            val mainViews = activity.binding
            if (mainViews != null) {
                val pager = mainViews.viewPager as ViewPager2?
                pager?.setCurrentItem(1)
            }
        } else if (itemId == R.id.nav_downloads) {
            val mainViews = activity.binding
            if (mainViews != null) {
                val pager = mainViews.viewPager as ViewPager2?
                pager?.setCurrentItem(2)
            }
        }
        return true
    }

    override fun getMetadata(player: Player): MediaMetadataCompat? {
        val playerActivity = target as PlayerActivity
        // The title is the display name the provider reports for the current item's URI. When that
        // is null, no metadata is returned.
        val title = DocumentFile.fromSingleUri(playerActivity, playerActivity.currentItem.uri).name
        return if (title == null) null else i1.d_2().apply {
            // The same name fills both the display-title and the title keys.
            p("android.media.metadata.DISPLAY_TITLE", title)
            p("android.media.metadata.TITLE", title)
        }.let { MediaMetadataCompat(it.a as Bundle) }
    }

    /**
     * Reads "url" from the bundle and ignores a missing or empty value. Otherwise it puts the URL
     * in the input and fires IME_ACTION_DONE, so the fragment's editor-action handling runs as if
     * the user had pressed Done.
     */
    fun loadUrlFromBundle(v: Bundle) {
        val fragment = target as BrowserFragment
        val url = v.getString("url")
        if (url != null && url.isNotEmpty()) {
            fragment.binding.urlInput.setText(url)
            fragment.binding.urlInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
    }
}
