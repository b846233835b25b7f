/*
 * Abstract base for the video-download flow. extractVideo needs a saved URL token: without one it
 * shows a folder-choice dialog and parks the URL, and with one it shows a loading overlay,
 * normalises YouTube links and runs YtExtractor off the main thread. Results come back to
 * DownloadYtResultHandler on the main thread. Dialogs are shown only while resumed; otherwise a
 * pending flag is set, and onPostResume replays one deferred action per call.
 */
package com.tortatia.mutils;

import model.DownloadModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.ui.FragmentClickListener;

import app.prefs.PrefsHelper;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;
import androidx.activity.result.contract.ActivityResultContracts;

import app.ui.settings.SettingsFragment;

import io.reactivex.rxjava3.core.Single;

import dialogs.DialogClickListener;

import io.reactivex.rxjava3.schedulers.Schedulers;

import extractor.YtExtractor;

import androidx.activity.result.ActivityResultLauncher;

import androidx.appcompat.app.AlertDialog;

import app.ads.AppUtils;
import app.ads.DialogShowListener;
import app.ads.DownloadOptionClickListener;
import app.ads.DownloadYtResultHandler;
import app.ads.LoadingDialog;
import com.galmeVia.videodownloadermastersaver.R;

@SuppressLint("SetJavaScriptEnabled")
public abstract class DownloadYtActivity extends AdOverlayActivity {
    /**
     * Extraction result passed to the download sheet; while it is null, showDownloadDialog returns
     * without showing anything and without setting a pending flag.
     */
    public DownloadModel downloadData;

    /**
     * Copied into the sheet's step field when the sheet is shown; showAcceptDialog sets it to 2 on
     * the supported path.
     */
    public int pendingStep;

    /**
     * Set when a dialog is requested while not resumed; onPostResume clears and replays at most
     * one of these per call, in declaration order.
     */
    public boolean pendingDownloadDialog = false;
    public boolean pendingAlert = false;
    public boolean pendingInfoDialog = false;
    public boolean pendingRetry = false;
    /**
     * Holds the URL extractVideo could not process yet because no token was saved.
     */
    public String pendingUrl = null;

    public abstract void onDownloadReady();

    /**
     * Registered in a field initializer, during construction, which meets the rule that result
     * launchers be registered before the activity starts; results go to DownloadYtResultHandler
     * mode 0.
     */
    public final ActivityResultLauncher<Intent> pickLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new DownloadYtResultHandler(this, 0));

    public final void showDownloadDialog() {
        if (resumed) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (downloadData == null) {
                return;
            }
            SettingsFragment sheet = new SettingsFragment(this, downloadData);
            sheet.show(fragmentManager, "downloadDialog");
            // DialogFragment.show commits asynchronously, so assigning step right after it still
            // comes before the sheet's own lifecycle callbacks run.
            sheet.step = pendingStep;
            fragmentManager.beginTransaction().commitAllowingStateLoss();

        } else {
            pendingDownloadDialog = true;
        }
    }

    public final void showAcceptDialog() {
        if (resumed) {
            // Dismisses the LoadingDialog held in overlayHolder, if any, before the next dialog
            // appears.
            LoadingDialog loadingDialog2 = (LoadingDialog) overlayHolder.target;
            if (loadingDialog2 != null) loadingDialog2.dismiss();
            // The supported case goes straight to the download sheet at step 2; otherwise an alert
            // offers options 0 and 1 through DownloadOptionClickListener.
            if (AppUtils.isSupported()) {
                pendingStep = 2;
                showDownloadDialog();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(DownloadYtActivity.this, R.style.Dialog);
                View view = getLayoutInflater().inflate(R.layout.dialog_download_video, null);
                builder.setTitle(R.string.usage_dialog);
                builder.setView(view).setNegativeButton(R.string.ok, new DialogClickListener(6)).setCancelable(false);
                final AlertDialog dialog = builder.create();

                Button btnDownloadTtwo = (Button) view.findViewById(R.id.btn_download_video_two);
                Button btnDownloadAudio = (Button) view.findViewById(R.id.btn_download_audio);
                Button btnCancel = (Button) view.findViewById(R.id.btn_close_download);

                btnCancel.setOnClickListener(new FragmentClickListener(dialog, 17));
                btnDownloadTtwo.setOnClickListener(new DownloadOptionClickListener(this, dialog, 0));
                btnDownloadAudio.setOnClickListener(new DownloadOptionClickListener(this, dialog, 1));
                dialog.setOnShowListener(new DialogShowListener());
                dialog.show();
                // getButton returns a button only after show(), which is why this follows
                // dialog.show().
                Button btnNegitive = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                btnNegitive.setTextColor(getResources().getColor(R.color.blue_color));
            }
        } else pendingAlert = true;
    }

    public final void extractVideo(String url) {
        String token = PrefsHelper.getPreferences(this).getString(getString(R.string.url_token), null);
        boolean canContinue = true;

        // Without a saved token, a folder-choice dialog with options 2 and 3 is shown and
        // extraction stops, with the URL kept in pendingUrl.
        if (token == null) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(DownloadYtActivity.this, R.style.Dialog);
            View view = getLayoutInflater().inflate(R.layout.dialog_ask_download, null);
            builder.setTitle(R.string.maybe_later);
            builder.setView(view).setCancelable(true);
            final AlertDialog dialog = builder.create();

            Button btnChooseFolder = (Button) view.findViewById(R.id.btn_choose_folder);
            Button btnDefaultFolder = (Button) view.findViewById(R.id.btn_default_folder);

            btnChooseFolder.setOnClickListener(new DownloadOptionClickListener(this, dialog, 2));
            btnDefaultFolder.setOnClickListener(new DownloadOptionClickListener(this, dialog, 3));
            dialog.show();

            canContinue = false;
        }

        if (!canContinue) {
            pendingUrl = url;
            return;
        }

        overlayHolder.showLoadingDialog(DownloadYtActivity.this, "black", "Extract data");


        // Example: a URL containing ?list=PL1&v=abc&t=5 is rebuilt as the m.youtube.com
        // watch?v=abc form, and a playlist URL without &v= stays unchanged; ...watch?v=abc&t=5 is
        // cut at the first & to ...watch?v=abc.
        if (url.contains("?list")) {
            if (url.contains("&v=")) {
                String suf = url.split("&v=")[1];
                if (suf.contains("&"))
                    url = "https://m.youtube.com/watch?v=" + suf.split("&")[0];
                else url = "https://m.youtube.com/watch?v=" + suf;
            }
        } else if (url.contains("?v="))
            url = url.split("&")[0];

        // Extraction runs on the io scheduler and is observed on the main thread, so handler modes
        // 1 (success) and 2 (error) may touch the UI.
        Single<DownloadModel> single = YtExtractor.extract(url).subscribeOn(Schedulers.io());
        io.reactivex.rxjava3.core.Scheduler scheduler = AndroidSchedulers.mainThread();
        DownloadYtResultHandler onSuccess = new DownloadYtResultHandler(this, 1);
        DownloadYtResultHandler onError = new DownloadYtResultHandler(this, 2);
        io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<DownloadModel> observer =
                new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<>(onSuccess, onError);
        // Subscribes the observer; failures other than NullPointerException are wrapped in one
        try {
            single.observeOn(scheduler).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // AppUtils.rethrowFatal sees the throwable before it is wrapped.
            AppUtils.rethrowFatal(e);
            NullPointerException wrapped = new NullPointerException("subscribeActual failed");
            wrapped.initCause(e);
            throw wrapped;
        }

    }

    /**
     * onResume runs before onPostResume, so resumed is normally true here; the else-if chain
     * handles only the first flag that is set, leaving the rest for a later resume.
     */
    @Override
    public void onPostResume() {
        super.onPostResume();
        if (pendingDownloadDialog) {
            pendingDownloadDialog = false;
            showDownloadDialog();
        } else if (pendingAlert) {
            pendingAlert = false;
            showAcceptDialog();
        } else if (pendingRetry) {
            pendingRetry = false;
            if (resumed) {
            } else pendingRetry = true;
        } else if (pendingInfoDialog) {
            // If the activity is still not resumed, the flag is restored so a later onPostResume
            // tries again.
            pendingInfoDialog = false;
            if (resumed) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.information_title);
                builder.setMessage(R.string.download_suggestion);
                builder.setPositiveButton(R.string.thanks, null).setCancelable(true).create();
                builder.show();
            } else
                pendingInfoDialog = true;
        }
    }

    public static final int defaultFlag = 0;
}
