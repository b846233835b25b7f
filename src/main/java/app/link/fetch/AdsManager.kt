package app.link.fetch

import android.widget.Toast

import com.galmeVia.videodownloadermastersaver.ui.ActivityGetLink

// Runs on the main thread after a failed link fetch: shows the failure message on the Get-Link screen.
class AdsManager(val activity: ActivityGetLink, val message: String, val id: Int) : Runnable {
    override fun run() {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}
