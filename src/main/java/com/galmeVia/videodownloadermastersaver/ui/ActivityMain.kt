/*
 * Runs the main screen, which shows a pager of pages with bottom navigation and an overlay layout
 * for settings. onCreate inflates the binding, gets both activity-scoped view models and then
 * calls scheduleLoad. The load hooks inherited from MainLoadingActivity decide what follows:
 * onLoadSuccess sets up the pager, the navigation and the observers, and onLoadFailure shows a
 * non-cancelable update dialog. String commands travel through LiveData: the Settings menu item
 * posts "Open Setting" to downloadData, and handleAction reacts to "Close Setting".
 */
package com.galmeVia.videodownloadermastersaver.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import paging.PageChangeListener
import com.galmeVia.videodownloadermastersaver.R
import com.galmeVia.videodownloadermastersaver.download_center.DownloadCenterViewModel
import com.tortatia.mutils.MainLoadingActivity
import databinding.ActivityMainBinding as MainBinding
import dialogs.DialogClickListener as CancelClickListener
import app.link.fetch.LinkFetchViewModel
import app.ui.adapter.Dispatcher
import app.download.ui.MainPagerAdapter
import app.ui.DialogClickListener

class ActivityMain : MainLoadingActivity(){

    var binding : MainBinding? = null
    var downloadViewModel : DownloadCenterViewModel? = null
    var settingsViewModel : LinkFetchViewModel? = null
    /**
     * While true, the back key closes the settings layout instead of asking to exit.
     * hideLayoutSetting resets it.
     */
    var isSettingsOpen = false
    override fun onDownloadReady() {
    }

    override fun onLoadStart() {
    }

    override fun onLoadSuccess() {
        // The adapter is attached only after a successful load, so the pager stays empty until
        // then.
        binding?.viewPager?.adapter = MainPagerAdapter(this)
        // Swiping is disabled, so the page changes only when code selects it, for example from the
        // bottom navigation listener.
        binding?.viewPager?.isUserInputEnabled = false
        binding?.viewPager?.registerOnPageChangeCallback(PageChangeListener(this, 2))
        binding?.bottomNavigation?.setOnItemSelectedListener(Dispatcher(12, this))
        // Both observers get every downloadData value. LiveData keeps both registrations only as
        // long as the wrapped handlers do not compare equal, because FunctionObserver's equality
        // follows its callback.
        downloadViewModel?.downloadData?.observe(this, FunctionObserver(MainActionHandler(this, 2)))
        downloadViewModel?.downloadData?.observe(this, FunctionObserver(MainActionHandler(this, 0)))
        settingsViewModel?.eventData?.observe(this, FunctionObserver(MainActionHandler(this, 1)))
    }

    override fun onLoadFailure() {
        // The dialog cannot be cancelled, so the user must choose Play Store or Cancel.
        val builder = AlertDialog.Builder(this).setTitle("Update alert!")
            .setMessage(R.string.add_update)
            .setPositiveButton("PLAY STORE", DialogClickListener(this, 0))
            .setNegativeButton("CANCEL", CancelClickListener(1))
            .setCancelable(false)
        builder.create()
        builder.show()
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // The back key first closes settings. Only when settings are closed does it ask before
        // exiting, and "Continue" with a null listener just dismisses the dialog.
        if (isSettingsOpen){
            hideLayoutSetting()
        }else{
            AlertDialog.Builder(this)
                .setTitle("Attention")
                .setMessage("if systems still downloading, you exit app mean file download will be error")
                .setPositiveButton("Exit", DialogClickListener(this, 1))
                .setNegativeButton("Continue", null)
                .show()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val decorView = window.decorView
        super.onCreate(savedInstanceState)

        binding  = MainBinding.inflate(layoutInflater)

        // ViewModelProvider(this) scopes both models to this activity, so they survive
        // configuration changes. This LinkFetchViewModel is a separate instance from the one in
        // ActivityGetLink.
        downloadViewModel  = ViewModelProvider(this)[DownloadCenterViewModel::class.java]
        settingsViewModel = ViewModelProvider(this)[LinkFetchViewModel::class.java]

        setContentView(binding?.root)
        val colorRes = ContextCompat.getColor(this, R.color.colorPrimary)

        window.statusBarColor = colorRes

        scheduleLoad()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The id added here is the one onOptionsItemSelected checks; every other item goes to the
        // superclass.
        menu.add(Menu.NONE, R.id.id_settings, Menu.NONE, R.string.settings_title)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.id_settings) return super.onOptionsItemSelected(item)
        // setValue runs on the main thread, where menu callbacks arrive, and delivers the string
        // straight to active downloadData observers as a command.
        downloadViewModel?.downloadData?.value = "Open Setting"
        return true
    }

    fun hideLayoutSetting(){
        // The tag must match the tag used when the settings fragment was added. If no fragment is
        // found, only the views are switched back.
        val fragment = supportFragmentManager.findFragmentByTag("fragmentSetting")
        fragment?.let {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(it)
            // commit schedules the removal, while the visibility changes below apply at once.
            transaction.commit()
        }
        binding?.fragmentContainer?.visibility = View.GONE
        binding?.viewPager?.visibility = View.VISIBLE
        binding?.bottomNavigation?.visibility = View.VISIBLE
        isSettingsOpen = false
    }

    /**
     * Only an exact, case-sensitive "Close Setting" acts; any other string is ignored.
     */
    fun handleAction(type: String) {
        if (type == "Close Setting") hideLayoutSetting()
    }

    companion object{
        const val START_CODE = 0
    }
}
