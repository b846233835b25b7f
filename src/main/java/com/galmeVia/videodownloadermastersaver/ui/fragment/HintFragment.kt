/*
 * Shows the hint screen. It inflates the hint layout, checks that its required children are
 * present, and keeps a binding holding the root and the button. Clicks on that button go to
 * FragmentClickListener with code 11.
 */
package com.galmeVia.videodownloadermastersaver.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.galmeVia.videodownloadermastersaver.R
import com.galmeVia.videodownloadermastersaver.download_center.DownloadCenterViewModel
import com.google.android.material.button.MaterialButton
import bindings.HintFragmentBinding

import app.ui.FragmentClickListener
import util.PrefsHelper

class HintFragment : Fragment() {
    private var binding: HintFragmentBinding?=null

    /**
     * Uses the same ordered presence check as DownloadsFragment. missingId always names the child
     * currently being looked up, so the exception reports the first absent one. The image, list
     * and toolbar only have to exist; only the button is passed into the binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.hint_fragment, container, false)
        // every required child view must be present; the first missing one is reported by name
        var missingId = R.id.button
        val button = PrefsHelper.findChildViewById(R.id.button, view) as MaterialButton?
        if (button != null) {
            missingId = R.id.emptyImage
            if (PrefsHelper.findChildViewById(R.id.emptyImage, view) as ImageView? != null) {
                missingId = R.id.recyclerView
                if (PrefsHelper.findChildViewById(R.id.recyclerView, view) as RecyclerView? != null) {
                    missingId = R.id.listToolbar
                    if (PrefsHelper.findChildViewById(R.id.listToolbar, view) as Toolbar? != null) {
                        binding = HintFragmentBinding(7, view as ConstraintLayout, button)
                        ViewModelProvider(requireActivity())[DownloadCenterViewModel::class.java]
                        return binding?.root
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView has returned normally, so binding is already set when the
        // listener is attached.
        binding?.button?.setOnClickListener(FragmentClickListener(this, 11))
    }
}
