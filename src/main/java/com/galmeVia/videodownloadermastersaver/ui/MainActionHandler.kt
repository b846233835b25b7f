/*
 * Routes string commands from UI callbacks according to a mode fixed at construction. Mode 0 opens
 * the settings screen, mode 1 passes every command on to the activity, and any other mode closes
 * settings. Opening hides the pager and bottom bar and shows the settings container, and closing
 * reverses that. Both paths update activity.isSettingsOpen so the activity can tell which layer is
 * showing.
 */
package com.galmeVia.videodownloadermastersaver.ui

import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.galmeVia.videodownloadermastersaver.R
import com.galmeVia.videodownloadermastersaver.ui.fragment.SettingsFragment

class MainActionHandler(private val activity: ActivityMain, private val mode: Int):(String)->Unit {

    override fun invoke(type: String) {
        // In modes 0 and above 1, any string other than the one that mode expects is ignored.
        when(mode){
            0->{
                if (type == "Open Setting") {
                    activity.binding?.viewPager?.visibility = View.GONE
                    activity.binding?.bottomNavigation?.visibility = View.GONE

                    val fragmentManager = activity.supportFragmentManager
                    val fragmentTransaction = fragmentManager.beginTransaction()

                    val settingsFragment: Fragment = SettingsFragment()
                    activity.binding?.settingsContainer?.visibility = View.VISIBLE
                    // Each open call adds a new SettingsFragment, and closing only hides the
                    // container without removing the fragment.
                    fragmentTransaction.add(R.id.settings_container, settingsFragment, "fragmentSetting")
                    fragmentTransaction.commit()

                    activity.isSettingsOpen = true
                }
            }
            1->{
                Log.d("ActivityMain", type)
                activity.handleAction(type)
            }else->{
            if (type == "Close Setting") {
                activity.binding?.settingsContainer?.visibility = View.GONE
                activity.binding?.viewPager?.visibility = View.VISIBLE
                activity.binding?.bottomNavigation?.visibility = View.VISIBLE
                activity.isSettingsOpen = false
            }
        }
        }
       

    }
}
