package app.ui

import android.content.ClipboardManager
import android.content.Context
import app.ads.AppUtils

// What the orphan ShareFragment (another product's screen, started by nothing here) names beside its own members.

/** Player package ids of the other product's build config; no player is bundled here. */
object BuildConfig {
    const val VLC_ID = "org.videolan.vlc"
    const val MXP_ID = "com.mxtech.videoplayer.pro"
    const val GO_P_ID = ""
    const val KMP_ID = ""
}

object Constants {
    const val KEY_SHARE_URL = "url"
}

val VLC_MEDIA_SCHEMES = listOf("vlc://")

fun ShareFragment.showEditorDialog() {}

fun AppUtils.Companion.isClipboardEmpty(context: Context): Boolean =
    ((context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.itemCount ?: 0) == 0

fun AppUtils.Companion.readClipboard(context: Context): String? =
    (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.getItemAt(0)?.coerceToText(context)?.toString()
