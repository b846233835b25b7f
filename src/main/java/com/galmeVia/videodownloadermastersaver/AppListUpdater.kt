/*
 * Runnable that fills the app list screen once its data is ready: it hides the loading view, shows
 * the apps layout, and fills three fixed slots from appLive.apps entries 0, 1 and 2. Each slot
 * gets a Glide-loaded icon, the entry's app_name, and a click listener that is an AdsManager
 * holding the same appLive and that slot's index. Because it touches views, it has to run on the
 * main thread.
 */
package com.galmeVia.videodownloadermastersaver

import android.view.View.GONE
import android.view.View.VISIBLE
import com.bumptech.glide.Glide

class AppListUpdater(val activity: ListAppActivity, val appLive: Applive) : Runnable {
    override fun run() {
        activity.binding.loadingView.visibility = GONE
        activity.binding.appsLayout.visibility = VISIBLE

        // The list must hold at least three entries, or the index read for that slot throws
        // IndexOutOfBoundsException partway through, after the earlier slots are already filled.
        Glide.with(activity).load(appLive.apps[0].icon).into(activity.binding.appIcon1)
        activity.binding.appName1.text = appLive.apps[0].app_name
        // The listener gets the whole appLive plus the position, so slot 2 (the third view) refers
        // back to apps[2].
        activity.binding.appItem1.setOnClickListener(
            AdsManager(
                appLive,
                activity,
                0
            )
        )
        Glide.with(activity).load(appLive.apps[1].icon).into(activity.binding.appIcon2)
        activity.binding.appName2.text = appLive.apps[1].app_name
        activity.binding.appItem2.setOnClickListener(
            AdsManager(
                appLive,
                activity,
                1
            )
        )
        Glide.with(activity).load(appLive.apps[2].icon).into(activity.binding.appIcon3)
        activity.binding.appName3.text = appLive.apps[2].app_name
        activity.binding.appItem3.setOnClickListener(
            AdsManager(
                appLive,
                activity,
                2
            )
        )

    }
}
