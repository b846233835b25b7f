/*
 * Serves as one adapter object for several unrelated callback and factory interfaces. The
 * constructor's kind picks which role it plays and what the untyped target field holds. Each
 * override casts target to the type its role expects, so calling a method outside the instance's
 * role throws a ClassCastException. One role keeps a Lottie network cache directory: loadAnimation
 * writes a stream under a name from buildCacheFileName, and getCacheFile looks such names up
 * again. Another role shows a non-cancelable loading dialog and keeps it in target, so the next
 * call can dismiss it first.
 */
package cache.ui

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import cachedir.CacheDirProvider
import com.galmeVia.videodownloadermastersaver.R
import com.galmeVia.videodownloadermastersaver.newui.DownloadDetailActivity
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.tortatia.mutils.downloads.ExtractCallback
import com.tortatia.mutils.downloads.TypedHolder
import app.ads.LoadingDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.ToolbarActionBar
import model.DownloadItem
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

// Shared callback holder; [kind] selects what [target] holds and which role is served.
class ViewHelper(
    @JvmField var target: Any?,
    @JvmField val kind: Int
) : ExtractCallback, androidx.datastore.core.b_2, ObjectConstructor<Any>,
    MenuBuilder.Callback, o.m_2, javax.inject.Provider<Any>, x1.t_2 {

    /**
     * Picks a default target for each kind: 10 starts with none, 13 with an x1.A_2 built from 7,
     * and any other kind with an empty HashSet.
     */
    constructor(kind: Int) : this(
        when (kind) {
            10 -> null
            13 -> x1.A_2(7)
            else -> HashSet<Any>()
        },
        kind
    )

    /**
     * Kind 6 stores the given function as target so that k can invoke it later.
     */
    constructor(produceNewData: (androidx.datastore.core.a_2) -> Any?) : this(produceNewData, 6)

    /**
     * Returns the lottie_network_cache folder under the provider's cache dir and creates it when
     * absent; target must be a CacheDirProvider.
     */
    fun getCacheDirectory(): File {
        val provider = target as CacheDirProvider
        val file = File(provider.context.cacheDir, "lottie_network_cache")
        // A plain file at that path would make mkdirs fail, so it is deleted first.
        if (file.isFile) {
            file.delete()
        }
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    /**
     * A dialog already held in target is dismissed before the new one replaces it, so repeated
     * calls do not stack dialogs.
     */
    fun showLoadingDialog(
        context: Activity,
        backgroundColor: String,
        loadingText: String
    ) {
        (target as LoadingDialog?)?.dismiss()

        val customView = context.layoutInflater.inflate(R.layout.loading_animation, null)
        val textView = customView.findViewById<TextView>(R.id.loadingText)
        val cardViewLayout = customView.findViewById<CardView>(R.id.card_view_item)
        val progressBar = customView.findViewById<ProgressBar>(R.id.progressBar)

        textView.text = loadingText

        // Only the exact string black selects the dark card; every other value gets the light one.
        if (backgroundColor == "black") {
            cardViewLayout.setCardBackgroundColor(Color.BLACK)
            textView.setTextColor(Color.WHITE)
        } else {
            cardViewLayout.setCardBackgroundColor(Color.WHITE)
            textView.setTextColor(Color.BLACK)
        }

        val progressColor = ResourcesCompat.getColor(context.resources, 2131100579, null)
        val progressDrawable = progressBar.indeterminateDrawable
        // BlendModeColorFilter exists only from API 29 (Q), so older devices use the PorterDuff
        // overload of setColorFilter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            progressDrawable.colorFilter = BlendModeColorFilter(progressColor, BlendMode.SRC_ATOP)
        } else {
            progressDrawable.setColorFilter(progressColor, PorterDuff.Mode.SRC_ATOP)
        }

        val dialog = LoadingDialog(context, R.style.ThemeOverlay_App_FullscreenDialog).apply {
            // Neither touching outside nor pressing back closes the dialog.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            window?.decorView?.rootView?.setBackgroundResource(R.color.half_transparent)
            window?.decorView?.setOnApplyWindowInsetsListener { v, insets -> v.onApplyWindowInsets(insets) }
        }

        // The dialog is stored before it is shown, so a later call can find and dismiss it.
        target = dialog
        dialog.setContentView(customView)
        (target as LoadingDialog?)?.show()
    }

    /**
     * Download extraction callbacks: target must be the DownloadDetailActivity, and a result must
     * be a DownloadItem or the cast throws.
     */
    override fun onFailed(value: String?) {
        DownloadDetailActivity.refreshUi(target as DownloadDetailActivity)
    }

    override fun onResult(item: Any?) {
        DownloadDetailActivity.applyDownloadItem(target as DownloadDetailActivity, item as DownloadItem)
    }

    @Throws(IOException::class)
    fun loadAnimation(
        cacheKey: String,
        inputStream: InputStream,
        extension: FileExtension
    ): File {
        // Writes under the temp-style name (isTemp true); getCacheFile builds its names with
        // isTemp false.
        val cacheFileName = buildCacheFileName(cacheKey, extension, true)
        val cacheFile = File(getCacheDirectory(), cacheFileName)
        // use closes both the input and the output stream even when copying throws, and any
        // IOException reaches the caller.
        inputStream.use { input ->
            cacheFile.outputStream().use { output ->
                input.copyTo(output)
            }
        }
        return cacheFile
    }

    fun getCacheFile(cacheKey: String): File? {
        // Checks JSON, then ZIP, then GZIP, and returns the first that exists, so a JSON entry
        // wins when several formats share a key; null means none is cached.
        val jsonFile = File(getCacheDirectory(), buildCacheFileName(cacheKey, FileExtension.JSON, false))
        if (jsonFile.exists()) {
            return jsonFile
        }
        val zipFile = File(getCacheDirectory(), buildCacheFileName(cacheKey, FileExtension.ZIP, false))
        if (zipFile.exists()) {
            return zipFile
        }
        val gzipFile = File(getCacheDirectory(), buildCacheFileName(cacheKey, FileExtension.GZIP, false))
        if (gzipFile.exists()) {
            return gzipFile
        }
        return null
    }

    /**
     * Returns false, so menu item selection is not consumed here.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        return false
    }

    /**
     * target must be a ToolbarActionBar. While the overflow menu is showing, the window callback
     * is told the action-bar panel closed; otherwise it is told the panel opened, but only if
     * onPreparePanel for the options panel returns true.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {
        val actionBar = target as ToolbarActionBar
        val overflowShowing = actionBar.mDecorToolbar.isOverflowMenuShowing()
        val callback = actionBar.mWindowCallback
        if (overflowShowing) {
            callback.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu)
        } else if (callback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
            callback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu)
        }
    }

    override fun get(): Any {
        // target must be a TypedHolder whose value is a Context.
        val context = (target as TypedHolder).value as Context
        val schemaVersion = r2.i_2.d
        return r2.i_2(context, "com.google.android.datatransport.events", schemaVersion)
    }

    override fun construct(): Any {
        // Construction always fails; the exception carries target, which must be a String, as its
        // message.
        throw JsonIOException(target as String)
    }

    @Suppress("UNCHECKED_CAST")
    override fun k(exception: androidx.datastore.core.a_2): Any? {
        // Passes the argument to the function stored by the single-argument constructor and
        // returns its result.
        return (target as (androidx.datastore.core.a_2) -> Any?).invoke(exception)
    }

    override fun l(view: View): Boolean {
        val behavior = target as SwipeDismissBehavior<*>
        // When the behavior refuses to dismiss the view, the method returns false without moving
        // it.
        if (behavior.canSwipeDismissView(view)) {
            val isRtl = ViewCompat.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL
            // Example: direction 0 in RTL or direction 1 in LTR shifts the view left by its width;
            // any other combination shifts it right.
            val direction = behavior.swipeDirection
            // Slide the view fully out towards the configured swipe direction.
            view.offsetLeftAndRight(
                if (direction == 0 && isRtl || direction == 1 && !isRtl) -view.width else view.width
            )
            view.alpha = 0.0f
            // The listener is optional; when it is set, it is notified after the view has been
            // hidden.
            behavior.listener?.onDismiss(view)
            return true
        }
        return false
    }

    override fun p(factory: x1.y_2): x1.s_2 {
        // Kind 13 builds its result from the x1.A_2 held since construction; every other kind
        // expects target to be a Resources.
        when (kind) {
            13 -> {
                val cache = target as x1.A_2
                return x1.c_2(cache, 1)
            }
            else -> {
                val resources = target as Resources
                return x1.b_2(resources, x1.B_2.b)
            }
        }
    }

    companion object {
        @JvmStatic
        fun buildCacheFileName(
            cacheKey: String,
            format: FileExtension,
            isTemp: Boolean
        ): String {
            val baseName = if (isTemp) ".temp" + format.extension else format.extension
            var sanitizedName = cacheKey.replace("\\W+".toRegex(), "")
            // Keeps the whole name within 255 characters, counting the 13-character lottie_cache_
            // prefix. For example, if the extension were .json with isTemp true, baseName is 10
            // characters and the key may keep up to 232.
            val maxBaseNameLength = 242 - baseName.length
            if (sanitizedName.length > maxBaseNameLength) {
                // Over-long names are replaced by their MD5 hex digest, or truncated if MD5 is unavailable.
                sanitizedName = try {
                    val algorithm = MessageDigest.getInstance("MD5")
                    val bytes = algorithm.digest(sanitizedName.toByteArray())
                    StringBuilder().apply {
                        for (e in bytes) {
                            // Each of the 16 digest bytes becomes two lowercase hex digits, which
                            // gives a 32-character name.
                            append(String.format("%02x", e))
                        }
                    }.toString()
                } catch (e: NoSuchAlgorithmException) {
                    sanitizedName.substring(0, maxBaseNameLength)
                }
            }
            return "lottie_cache_$sanitizedName$baseName"
        }
    }
}
