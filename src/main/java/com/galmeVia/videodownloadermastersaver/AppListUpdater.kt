package com.galmeVia.videodownloadermastersaver

import android.view.View.GONE
import android.view.View.VISIBLE

class AppListUpdater(val activity: ListAppActivity, val appLive: Applive) : Runnable {
    override fun run() {
        activity.binding.loadingView.visibility = GONE
        activity.binding.appsLayout.visibility = VISIBLE

        com.bumptech.glide.b_2.b(activity).c(activity).k(appLive.apps[0].icon).A(activity.binding.appIcon1)
        activity.binding.appName1.text = appLive.apps[0].app_name
        activity.binding.appItem1.setOnClickListener(
            AdsManager(
                appLive,
                activity,
                0
            )
        )
        com.bumptech.glide.b_2.b(activity).c(activity).k(appLive.apps[1].icon).A(activity.binding.appIcon2)
        activity.binding.appName2.text = appLive.apps[1].app_name
        activity.binding.appItem2.setOnClickListener(
            AdsManager(
                appLive,
                activity,
                1
            )
        )
        com.bumptech.glide.b_2.b(activity).c(activity).k(appLive.apps[2].icon).A(activity.binding.appIcon3)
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
