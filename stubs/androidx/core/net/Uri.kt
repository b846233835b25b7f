// Stand-in for androidx.core.net.toUri (AndroidX core-ktx, not served here).
package androidx.core.net

import android.net.Uri

fun String.toUri(): Uri = Uri.parse(this)
