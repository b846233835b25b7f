/*
 * Handles clicks on ActivityGetLink's buttons by command number. DEFAULT_VIEW (0) clears
 * keepRunning and finishes the screen. PASTE_TEXT (1) copies the first clipboard item into the
 * link field. Any other value hides the results list, shows the progress bar and launches
 * downloadLinkCoroutine.
 */
package com.galmeVia.videodownloadermastersaver.ui

import android.content.ClipboardManager
import android.content.Context
import android.text.Editable
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LinkClickListener(private val activity : ActivityGetLink,
                        private val command : Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (command){
            DEFAULT_VIEW -> {
                val act = activity
                act.keepRunning = false
                activity.finish()
            }

            PASTE_TEXT -> {
                val act = activity
                val clipBoard = act.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                if (clipBoard.hasPrimaryClip()){
                    val clpData = clipBoard.primaryClip
                    val cursor = act.binding?.editLink
                    // If the clip item has no text, the field receives the string "null", which
                    // downloadLinkCoroutine treats as empty input.
                    cursor?.text  =  Editable.Factory.getInstance().newEditable(clpData?.getItemAt(0)?.text.toString())
                }
                act.hideKeyboard()
            }

            else -> {

                activity.binding?.recyclerView?.visibility = View.GONE
                activity.binding?.progressBar?.visibility = View.VISIBLE

                // The coroutine runs on the main thread, where downloadLinkCoroutine's LiveData
                // setValue calls and dialogs are allowed.
                CoroutineScope(Dispatchers.Main).launch {
                    downloadLinkCoroutine(activity)
                }

                activity.hideKeyboard()
            }
        }
    }

    companion object{
        private const val DEFAULT_VIEW = ActivityGetLink.DEFAULT_INDEX
        private const val PASTE_TEXT = 1
    }
}
