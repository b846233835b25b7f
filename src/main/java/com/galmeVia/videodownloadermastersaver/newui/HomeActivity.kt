/*
 * The home screen inflates its layout by hand and checks that three required views exist. It then
 * wires the toolbar, a ViewPager2 paged by the bottom navigation (two offscreen pages kept), and a
 * HomeViewModel, and starts loading with scheduleLoad. Load callbacks mark initialization done and
 * hand any shared URL to fragments as a fragment result under the key "url". onNewIntent does the
 * same for later intents once clientConfig exists. The screen also asks for storage and
 * notification permissions, opens the tutorial until a preference flag is set, and needs back
 * pressed twice to leave. Its menu opens a language picker or settings, and onResume may show a
 * purchase dialog.
 */
package com.galmeVia.videodownloadermastersaver.newui

import androidx.core.content.ContextCompat
import views.ViewFinder
import adapters.HomePagerAdapter
import adapters.LanguageAdapter
import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Pair
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.billing.BillingManager
import app.billing.PurchaseDialog
import com.galmeVia.videodownloadermastersaver.R
import com.galmeVia.videodownloadermastersaver.newui.tutorial.TutorialActivity
import com.google.android.gms.activity
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tortatia.mutils.MainLoadingActivity
import com.tortatia.mutils.downloads.HomeBinding
import com.mbridge.msdk.advanced.manager.SdkHelpers
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ads.AppBootstrap
import app.ads.AppUtils
import handlers.LanguageClickHandler
import insets.InsetsListener
import notifications.NotificationHelper
import app.dispatch.OpRunnable
import app.ui.DialogClickListener
import ui.HomeCallbacks
import app.ui.HomeNavigationListener
import app.ui.PageChangeCallback
import viewmodel.HomeViewModel

class HomeActivity : MainLoadingActivity(), HomeCallbacks {
    /**
     * Assigned in onCreate only after all three required views are found; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: HomeBinding
    @JvmField
    var tabIndex = DEFAULT_INDEX
    /**
     * Set true by the first back press; a second press while it is still true leaves through
     * super.onBackPressed.
     */
    var backPressedOnce: Boolean = false

    lateinit var viewModel: HomeViewModel

    /**
     * Registered as field initializers so registration happens before the activity is started,
     * which registerForActivityResult requires. Each result goes to a HomeNavigationListener:
     * index 0 here, 1 for notifications.
     */
    val storagePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), HomeNavigationListener(this, 0))


    val notificationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), HomeNavigationListener(this, 1))
    @JvmField
    val navigationListener = HomeNavigationListener(this, 2)

    /**
     * setCancelable(false) stops back presses and outside touches from dismissing the dialog, so
     * its only exit is the "Play Store" button handled by DialogClickListener 0.
     */
    override fun onLoadStart() {
        AlertDialog.Builder(this)
            .setTitle(R.string.need_internet)
            .setMessage(R.string.need_internet_message)
            .setCancelable(false)
            .setPositiveButton("Play Store", DialogClickListener(this, 0)).show()
    }
    override fun onDownloadReady() {}

    /**
     * initializationDone is set before the URL is forwarded. FragmentManager keeps a result under
     * "url" until a listener for that key is active, so a fragment created later still receives
     * it.
     */
    override fun onLoadSuccess() {
        viewModel.initializationDone.setValue(true)
        AppUtils.getSharedUrl(intent)?.let {
            val bundle = SdkHelpers.createBundle("url", it)
            supportFragmentManager.setFragmentResult("url", bundle)
        }
    }

    override fun onLoadFailure() {}

    override fun onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed()
        } else {
            backPressedOnce = true
            Toast.makeText(this, this.getString(R.string.BackToast), Toast.LENGTH_SHORT).show()
            // The no-argument Handler uses the calling thread's Looper, the main one here.
            // OpRunnable 3 runs 2000 ms after the first press.
            Handler().postDelayed(
                OpRunnable(this, 3), 2000
            )
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        activity.onCreate(this)
        androidx.activity.EdgeToEdge.enable(this)
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_home, null, false)
        // Id of the view currently looked up, reported if it is missing
        var missingViewId = R.id.bottomNavigation
        val bottomNavigation = ViewFinder.findChildView(R.id.bottomNavigation, view) as BottomNavigationView?
        if (bottomNavigation != null) {
            // Assumes the root of activity_home is a CoordinatorLayout; any other root throws
            // ClassCastException here.
            val root = view as CoordinatorLayout
            missingViewId = R.id.toolbar
            val toolbar = ViewFinder.findChildView(R.id.toolbar, view) as MaterialToolbar?
            if (toolbar != null) {
                missingViewId = R.id.viewPager
                val pager = ViewFinder.findChildView(R.id.viewPager, view) as ViewPager2?
                if (pager != null) {
                    binding = HomeBinding(root, bottomNavigation, toolbar, pager)
                    setContentView(root)

                    ViewCompat.setOnApplyWindowInsetsListener(binding.root as CoordinatorLayout, InsetsListener(12))

                    setSupportActionBar(binding.toolbar as MaterialToolbar)
                    // The !! holds because setSupportActionBar was just given a toolbar.
                    getSupportActionBar()!!.setTitle(R.string.home)
                    (binding.viewPager as ViewPager2).setAdapter(HomePagerAdapter(this))
                    (binding.viewPager as ViewPager2).setOffscreenPageLimit(2)
                    (binding.viewPager as ViewPager2).registerOnPageChangeCallback(PageChangeCallback(this, 0))
                    (binding.viewPager as ViewPager2).registerOnPageChangeCallback(PageChangeCallback(this, 1))
                    (binding.bottomNavigation as BottomNavigationView).setOnItemSelectedListener(navigationListener)

                    val viewModelStore = getViewModelStore()
                    val defaultViewModelProviderFactory = getDefaultViewModelProviderFactory()
                    val defaultViewModelCreationExtras = getDefaultViewModelCreationExtras()
                    // Built by hand with the same key form that ViewModelProvider.get(Class) uses,
                    // so this returns the instance any default lookup of HomeViewModel would. It
                    // lives in the activity's ViewModelStore and survives configuration changes.
                    val viewModelProvider = ViewModelProvider(
                        viewModelStore,
                        defaultViewModelProviderFactory,
                        defaultViewModelCreationExtras
                    )
                    val modelClass = HomeViewModel::class
                    // qualifiedName is null only for local or anonymous classes; HomeViewModel is
                    // a named class.
                    val qualifiedName = modelClass.qualifiedName
                        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                    viewModel = viewModelProvider.get(
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName",
                        modelClass.java
                    )
                    // Runs after viewModel is assigned, because onLoadSuccess writes to
                    // viewModel.initializationDone.
                    scheduleLoad()

                    // Asks for write access only on Android 10 (API 29) and older. For example,
                    // API 29 requests it if it is not granted, while API 30 skips the request.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        if (PackageManager.PERMISSION_GRANTED != checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            storagePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        }
                    }
                    // POST_NOTIFICATIONS is a runtime permission from API 33. If it is not
                    // granted, the result goes to launcher 1; otherwise, and always below 33,
                    // NotificationHelper.setup runs at once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
                    ) {
                        notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    } else {
                        NotificationHelper.setup(this)
                    }
                    val sharedPreferences = getSharedPreferences("app_prefs", MODE_PRIVATE)
                    // The flag defaults to false and is only read here, so the tutorial opens on
                    // every create until something stores true.
                    if (!sharedPreferences.getBoolean("tutorial_seen", false)) {
                        startActivity(Intent(this, TutorialActivity::class.java))
                    }
                    // Success leaves here; every failed lookup falls through to the throw below.
                    return
                }
            }
        }
        // getResourceName returns the "package:type/entry" form used in the message.
        val resourceName = view.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        getMenuInflater().inflate(R.menu.home_activity_menu, menu)
        return true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent runs before the clientConfig check. If loading has not finished, onLoadSuccess
        // later reads this newer intent and forwards its URL then.
        setIntent(intent)
        if (AppBootstrap.clientConfig == null) {
            return
        }
        AppUtils.getSharedUrl(intent)?.let {
            val bundle = SdkHelpers.createBundle(
                "url", it
            )
            supportFragmentManager.setFragmentResult("url", bundle)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        return if (itemId == R.id.id_language) {

            val dialog = BottomSheetDialog(this)
            val view = layoutInflater.inflate(R.layout.dialog_language_list, null)
            dialog.setContentView(view)

            val recyclerView: RecyclerView = view.findViewById(R.id.recyclerViewLanguages)
            recyclerView.layoutManager = LinearLayoutManager(this)

            // Language entries
            val languagePairs = listOf(
                Pair("🇸🇦 Arabic (العربية)", "ar"),
                Pair("🇪🇸 Catalan (Català)", "ca"),
                Pair("🇨🇳 Chinese (中文)", "zh"),
                Pair("🇨🇿 Czech (Čeština)", "cs"),
                Pair("🇩🇰 Danish (Dansk)", "da"),
                Pair("🇳🇱 Dutch (Nederlands)", "nl"),
                Pair("🇺🇸 English", "en"),
                Pair("🇫🇮 Finnish (Suomi)", "fi"),
                Pair("🇫🇷 French (Français)", "fr"),
                Pair("🇩🇪 German (Deutsch)", "de"),
                Pair("🇬🇷 Greek (Ελληνικά)", "el"),
                Pair("🇮🇱 Hebrew (עברית)", "iw"),
                Pair("🇮🇳 Hindi (हिन्दी)", "hi"),
                Pair("🇭🇺 Hungarian (Magyar)", "hu"),
                Pair("🇮🇩 Indonesian (Bahasa Indonesia)", "id"),
                Pair("🇮🇹 Italian (Italiano)", "it"),
                Pair("🇯🇵 Japanese (日本語)", "ja"),
                Pair("🇰🇷 Korean (한국어)", "ko"),
                Pair("🇳🇴 Norwegian Bokmål (Norsk Bokmål)", "no"),
                Pair("🇵🇱 Polish (Polski)", "pl"),
                Pair("🇵🇹 Portuguese (Português)", "pt"),
                Pair("🇷🇴 Romanian (Română)", "ro"),
                Pair("🇷🇺 Russian (Русский)", "ru"),
                Pair("🇪🇸 Spanish (Español)", "es"),
                Pair("🇸🇪 Swedish (Svenska)", "sv"),
                Pair("🇹🇭 Thai (ภาษาไทย)", "th"),
                Pair("🇹🇷 Turkish (Türkçe)", "tr"),
                Pair("🇻🇳 Vietnamese (Tiếng Việt)", "vi")
            )

            // Each entry pairs a label with a language tag. The handler gets the dialog along with
            // the activity.
            val adapter = LanguageAdapter(languagePairs, LanguageClickHandler(7, this, dialog))

            recyclerView.adapter = adapter


            val prefs = getSharedPreferences("lang_pref", MODE_PRIVATE)
            // The saved tag in "lang_pref" wins, and AppUtils.getAppLanguage() is the fallback
            // when none is stored; the matching row is marked as selected.
            val currentLang = prefs.getString("language_tag", null) ?: AppUtils.getAppLanguage()
            adapter.setSelected(currentLang)

            dialog.show()
            true
        } else if (itemId == R.id.id_settings) {
            startActivity(Intent(this, SettingActivity::class.java))
            true
        } else super.onOptionsItemSelected(item)
    }


    override fun onResume() {
        super.onResume()
        val preferences: SharedPreferences = AppBootstrap.instance.getPrefs()
        val showCount = preferences.getInt("purchase_show_count", 0)

        // Only show if: count >= 2, not supported and no sale-off active
        if (showCount >= 2 && !AppUtils.isSupported() && !BillingManager.instance.isSaleOffActive) {
            // Prevent duplicate or overlay
            val existing = supportFragmentManager.findFragmentByTag("GiftReceivedDialog")
            // Skips when the dialog is already added under that tag, or after onSaveInstanceState,
            // where committing the dialog's transaction would throw IllegalStateException.
            if (existing is PurchaseDialog && existing.isAdded || supportFragmentManager.isStateSaved()) {
                return
            }
            PurchaseDialog().show(supportFragmentManager, "GiftReceivedDialog")
        }
    }


    companion object {
        /**
         * Starting value of tabIndex.
         */
        const val DEFAULT_INDEX: Int = 0
    }
}
