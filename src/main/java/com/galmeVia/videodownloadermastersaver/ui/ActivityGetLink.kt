/*
 * Runs the screen where the user enters a video link and starts fetching it. onCreate inflates the
 * binding, gets a LinkFetchViewModel, and sets up the toolbar, paste and download buttons through
 * LinkClickListener with commands 0, 1 and 2. It also observes the model's resultData and
 * statusData through GetLinkResultHandler. The public fields are shared state for helpers outside
 * the class; downloadLinkCoroutine reads binding, viewModel and activity from here.
 */
package com.galmeVia.videodownloadermastersaver.ui

import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.galmeVia.videodownloadermastersaver.R
import com.tortatia.mutils.DownloadYtActivity
import databinding.ActivityGetLinkBinding
import linkfetch.LinkFetchQueryHolder
import app.link.fetch.LinkFetchViewModel

class ActivityGetLink : DownloadYtActivity(){

    var binding : ActivityGetLinkBinding? = null
    @JvmField
    var viewModel : LinkFetchViewModel? = null
    @JvmField
    var activity : ActivityGetLink? = null
    /**
     * Starts true and is set to false when the user leaves by the back key or the toolbar
     * navigation button.
     */
    var keepRunning = true
    var holder : LinkFetchQueryHolder? = null
    @JvmField
    var savedUrl : String? = null
    @JvmField
    var savedTitle : String? = null
    @JvmField
    var savedText : String? = null

    override fun onDownloadReady() {
    }

    /**
     * Uses the root view's window token, so the call has an effect only after onCreate has set the
     * binding.
     */
    fun hideKeyboard() {
        val view = binding?.root
        val imm = this.getSystemService(INPUT_METHOD_SERVICE)
        if (imm is InputMethodManager) {
            imm.hideSoftInputFromWindow(view?.windowToken, 0)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        keepRunning = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val rootView = ActivityGetLinkBinding.inflate(layoutInflater)

        binding = rootView

        viewModel = ViewModelProvider(this)[LinkFetchViewModel::class.java]

        setContentView(binding?.root)

        // downloadLinkCoroutine dereferences this field with !!, so it must be set before any
        // button can be clicked.
        activity = this

        val colorRes = ContextCompat.getColor(this, R.color.colorPrimary)

        window.statusBarColor = colorRes


        Glide.with(this)
            .load(R.drawable.ic_background)
            .into(binding!!.imageBackground)

        binding?.toolbar?.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24)
        binding?.toolbar?.title ="Get Link Download"

        // Command 0 (DEFAULT_INDEX) clears keepRunning and finishes the screen.
        binding?.toolbar?.setNavigationOnClickListener(LinkClickListener(this, DEFAULT_INDEX))
        binding?.buttonPaste?.setOnClickListener(LinkClickListener(this,1))
        binding?.buttonDownload?.setOnClickListener(LinkClickListener(this, 2))

        // These observers follow this activity's lifecycle, so they receive values only while the
        // screen is started and are removed when it is destroyed.
        viewModel?.resultData?.observe(this, FunctionObserver(GetLinkResultHandler(this, 0)))
        viewModel?.statusData?.observe(this, FunctionObserver(GetLinkResultHandler(this, 1)))

    }

    companion object{
        const val DEFAULT_INDEX = 0
    }
}
