/*
 * Shows a screen with a URL field, buttons that send a share text to a chosen player app, and a
 * promo area that is either a static card or a countdown pill. onCreateView inflates the binding,
 * and onViewCreated wires the listeners. onViewCreated also observes SaleViewModel.saleActive and
 * the "share_url_event" fragment result. onResume picks the card or the countdown from
 * AppUtils.isSupported and BillingManager.instance. Each countdown is a Runnable that reposts
 * itself on the main-thread handler, and pendingHide holds the current one so that a new
 * countdown, saleActive turning false, or onDestroy can cancel it first.
 */
package app.ui

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.core.content.ContextCompat.getSystemService
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import app.ads.AppUtils
import app.billing.BillingManager
import databinding.ShareBinding
import viewmodel.SaleViewModel

class ShareFragment : Fragment() {

    /**
     * Bound to the main looper, so the countdown runnables update views on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * The countdown runnable that is currently scheduled, or null; every place that starts or
     * stops a countdown removes this one first.
     */
    var pendingHide: Runnable? = null
    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ShareBinding


    /**
     * Asks for confirmation, and on OK sends share_intent_body as text/plain with ACTION_SEND,
     * limited to packageName; startActivity throws ActivityNotFoundException if no activity in
     * that package handles it. Cancelling or dismissing does nothing.
     */
    fun showDialog(appName: String, packageName: String) {
        // msg_open_app_name is a format string that takes the display name as its argument.
        val message = String.format(getString(R.string.msg_open_app_name), appName)
        AlertDialog.Builder(context).setMessage(message)
            .setPositiveButton(R.string.lbl_ok) { _, _ ->
                startActivity(Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    setPackage(packageName) // Only handle with the specific app
                    putExtra(
                        Intent.EXTRA_TEXT,
                        getString(R.string.share_intent_body)
                    )
                })
            }
            .setOnDismissListener { }
            .setCancelable(true)
            .create()
            .show()
    }
    /**
     * The single reaction used by every promo card and countdown pill click.
     */
    fun showToast(){
        Toast.makeText(requireContext(), R.string.msg_error, Toast.LENGTH_SHORT).show()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ShareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a countdown that is still reposting, so the handler no longer runs it after the
        // fragment is gone.
        pendingHide?.let { handler.removeCallbacks(it); pendingHide = null }
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()

        // When supported, both promo views are hidden and no countdown starts; when
        // BillingManager.instance is null, the views keep whatever visibility they already had.
        if (AppUtils.isSupported()) {
            binding.icPrimary.root.visibility = View.GONE
            binding.icProgress.root.visibility = View.GONE
        } else {
            val billingManager = BillingManager.instance
            if (billingManager != null) {
                val saleOff = billingManager.isSaleOffActive
                if (saleOff) {
                    // Show the countdown pill; hide the regular promo card
                    binding.icPrimary.root.visibility = View.GONE
                    binding.icProgress.root.visibility = View.VISIBLE
                    binding.icProgress.root.setOnClickListener { showToast() }
                    // Tick immediately + every second

                    pendingHide?.let { handler.removeCallbacks(it); pendingHide = null }
                    // sale_duration_time is parsed as a millisecond count, and toLong throws
                    // NumberFormatException if it is not numeric. endAt is recomputed on every
                    // resume, so each resume restarts the full countdown.
                    val endAt = System.currentTimeMillis() + requireContext().getString(
                        R.string.sale_duration_time).toLong()


                    val tick = object : Runnable {
                        override fun run() {


                            // A negative remainder is clamped to 0. Example: 3,725,400 ms left
                            // gives 3725 s, so h=1, m=2, s=5. The values are not zero-padded, so
                            // seconds show as "5" and not "05".
                            val totalSeconds = ((endAt - System.currentTimeMillis()) / 1000L).coerceAtLeast(0)
                            val h = (totalSeconds / 3600).toString()
                            val m = ((totalSeconds % 3600) / 60).toString()
                            val s = (totalSeconds % 60).toString()

                            binding.icProgress.h.text = h
                            binding.icProgress.m.text = m
                            binding.icProgress.s.text = s


                            val done = totalSeconds <= 0
                            // Reposting the same object keeps pendingHide valid for
                            // removeCallbacks. Once the count reaches zero, the runnable stops
                            // posting and switches back to the card.
                            if (!done) handler.postDelayed(this, 1000L)
                            else {
                                // Time’s up: hide pill and show the normal promo card
                                binding.icPrimary.root.visibility = View.VISIBLE
                                binding.icProgress.root.visibility = View.GONE
                                binding.icPrimary.root.setOnClickListener { showToast() }
                            }
                        }
                    }
                    // Stored before posting, so a later removeCallbacks can find the runnable from
                    // its first run onward.
                    pendingHide = tick
                    handler.post(tick)
                } else {
                    // No sale: show the regular promo card
                    binding.icPrimary.root.visibility = View.VISIBLE
                    binding.icProgress.root.visibility = View.GONE
                    binding.icPrimary.root.setOnClickListener { showToast() }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        //setup click listener
        binding.idEtUrl.imeOptions = EditorInfo.IME_ACTION_DONE
        // On Done with text present, the keyboard is hidden and the text is opened as video. On
        // Done with an empty field and a non-empty clipboard, the clipboard is pasted and the
        // event is consumed. In every other case the listener returns false, so default IME
        // handling continues.
        binding.idEtUrl.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (binding.idEtUrl.text?.isNotEmpty() == true) {
                    binding.idEtUrl.clearFocus()
                    val inputMethodManager =
                        getSystemService(requireContext(), InputMethodManager::class.java)
                            ?: return@setOnEditorActionListener false
                    if (inputMethodManager.isActive(binding.idEtUrl)) {
                        inputMethodManager.hideSoftInputFromWindow(binding.idEtUrl.windowToken, 0)
                    }
                    startActivity(Intent(Intent.ACTION_VIEW).apply {
                        setDataAndTypeAndNormalize(
                            binding.idEtUrl.text?.toString()!!.removePrefix("extractvideos://")
                                .toUri(), "video/*"
                        )
                        `package` =
                            BuildConfig.VLC_ID
                    })
                } else if (!AppUtils.isClipboardEmpty(requireContext())) {
                    binding.idEtUrl.setText(AppUtils.readClipboard(requireContext()))
                    return@setOnEditorActionListener true
                }
            }
            false
        }

        // Clears the field and hides the keyboard only if it is active for this field.
        binding.idBtClear.setOnClickListener {
            binding.idEtUrl.clearFocus()
            binding.idEtUrl.setText("")
            val inputMethodManager =
                getSystemService(requireContext(), InputMethodManager::class.java)!!
            if (inputMethodManager.isActive(binding.idEtUrl))
                inputMethodManager.hideSoftInputFromWindow(binding.idEtUrl.windowToken, 0)
        }

        binding.idBtMic.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW).apply {
                // Opens one randomly chosen entry of VLC_MEDIA_SCHEMES in the same package as the
                // URL launch.
                data = VLC_MEDIA_SCHEMES.random().toUri()
                `package` = BuildConfig.VLC_ID
            })
        }

        binding.icPrimary.root.setOnClickListener {
                if (AppUtils.isSupported()) {
                    showToast()
                } else {
                    showToast()

                }

        }


        binding.idBtEditor.setOnClickListener {
            showEditorDialog()
        }


        // Each player button passes a display name and a BuildConfig package id to showDialog.
        binding.idBtVlc.setOnClickListener {
            showDialog("VLC", BuildConfig.VLC_ID)
        }
        binding.idBtMx.setOnClickListener {
            showDialog("MX Player Pro", BuildConfig.MXP_ID)
        }
        binding.idBtGo.setOnClickListener {
            showDialog("GO Player", BuildConfig.GO_P_ID)
        }
        binding.idBtKmp.setOnClickListener {
            showDialog("KMP", BuildConfig.KMP_ID)
        }
        binding.idBtDownload.setOnClickListener {
            // An implicit intent with a custom action, resolved by whichever activity declares
            // that action.
            requireActivity().startActivity(Intent("app.extractvideos.downloads.DOWNLOAD_SCREEN"))
        }
        binding.idBtDash.setOnClickListener {
            showEditorDialog()
        }

        // Scoped to the activity, so any fragment sharing that activity can switch saleActive.
        val share = ViewModelProvider(requireActivity())[SaleViewModel::class]
        // The true branch restarts the countdown text but changes no visibility until the count
        // reaches zero; false only cancels the running tick.
        share.saleActive.observe(viewLifecycleOwner) { isVisible ->
            if (isVisible) {
                // Cancels the previous tick first so that two runnables never post updates side by
                // side.
                pendingHide?.let { handler.removeCallbacks(it); pendingHide = null }
                val endAt = System.currentTimeMillis() + requireContext().getString(
                    R.string.sale_duration_time).toLong()
                val tick = object : Runnable {
                    override fun run() {


                        val totalSeconds = ((endAt - System.currentTimeMillis()) / 1000L).coerceAtLeast(0)
                        val h = (totalSeconds / 3600).toString()
                        val m = ((totalSeconds % 3600) / 60).toString()
                        val s = (totalSeconds % 60).toString()

                        binding.icProgress.h.text = h
                        binding.icProgress.m.text = m
                        binding.icProgress.s.text = s


                        val done = totalSeconds <= 0
                        if (!done) handler.postDelayed(this, 1000L)
                        else {
                            binding.icPrimary.root.visibility = View.VISIBLE
                            binding.icProgress.root.visibility = View.GONE
                            binding.icPrimary.root.setOnClickListener { showToast() }
                        }
                    }
                }

                pendingHide = tick
                handler.post(tick)
            } else {
                pendingHide?.let { handler.removeCallbacks(it); pendingHide = null }
            }

        }


        // Registered on the parent fragment manager and tied to viewLifecycleOwner, so the
        // listener goes away with the view. If the bundle lacks KEY_SHARE_URL, nothing happens.
        parentFragmentManager.setFragmentResultListener(
            "share_url_event",
             viewLifecycleOwner
        ) { _, bundle ->
            bundle.getString(Constants.KEY_SHARE_URL)?.let { url ->
                binding.idEtUrl.setText(url)
                // The field is filled and focused before the editor dialog opens.
                binding.idEtUrl.requestFocus()
                showEditorDialog()
            }
        }

    }


}
