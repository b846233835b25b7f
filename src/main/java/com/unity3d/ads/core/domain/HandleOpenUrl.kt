/*
 * Suspendable callable contract that opens a URL for an ad, with a fallback URL; it defaults to
 * ACTION_VIEW, no attribution data and no browser.
 */
package com.unity3d.ads.core.domain

import android.content.Intent
import com.unity3d.ads.core.data.model.AdObject

interface HandleOpenUrl {
    suspend operator fun invoke(
        adObject: AdObject,
        url: String,
        fallbackUrl: String,
        intentAction: String = Intent.ACTION_VIEW,
        adAttributionData: Map<String, Any?>? = null,
        openViaBrowser: Boolean = false
    ): Any?
}
