package com.tortatia.mutils;

import model.DownloadModel;

import V4.b_2;

import app.ui.FragmentClickListener;

import prefs.PrefsHelper;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.V_2;

import app.ui.settings.SettingsFragment;

import com.bumptech.glide.d_2;

import dialogs.DialogClickListener;

import e5.e_2;

import extractor.YtExtractor;

import f.c_2;

import i.g_2;
import i.h_2;

import app.ads.AppUtils;
import app.ads.DialogShowListener;
import app.ads.DownloadOptionClickListener;
import app.ads.DownloadYtResultHandler;
import core.LoadingDialog;

@SuppressLint("SetJavaScriptEnabled")
public abstract class DownloadYtActivity extends AdOverlayActivity {
    public DownloadModel downloadData;

    public int pendingStep;

    public boolean pendingDownloadDialog = false;
    public boolean pendingAlert = false;
    public boolean pendingInfoDialog = false;
    public boolean pendingRetry = false;
    public String pendingUrl = null;

    public abstract void onDownloadReady();

    public final c_2 pickLauncher =
            registerForActivityResult(new V_2(3),
                    new DownloadYtResultHandler(this, 0));

    public final void showDownloadDialog() {
        if (resumed) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (downloadData == null) {
                return;
            }
            SettingsFragment sheet = new SettingsFragment(this, downloadData);
            sheet.show(fragmentManager, "downloadDialog");
            sheet.step = pendingStep;
            new androidx.fragment.app.a_2(fragmentManager).e(true);

        } else {
            pendingDownloadDialog = true;
        }
    }

    public final void showAcceptDialog() {
        if (resumed) {
            LoadingDialog loadingDialog2 = (LoadingDialog) overlayHolder.dialog;
            if (loadingDialog2 != null) loadingDialog2.dismiss();
            if (AppUtils.isSupported()) {
                pendingStep = 2;
                showDownloadDialog();
            } else {
                g_2 builder = new g_2(DownloadYtActivity.this, R.style.Dialog);
                View view = getLayoutInflater().inflate(R.layout.dialog_download_video, null);
                builder.h(R.string.usage_dialog);
                builder.setView(view).setNegativeButton(R.string.ok, new DialogClickListener(6)).a(false);
                final h_2 dialog = builder.create();

                Button btnDownloadTtwo = (Button) view.findViewById(R.id.btn_download_video_two);
                Button btnDownloadAudio = (Button) view.findViewById(R.id.btn_download_audio);
                Button btnCancel = (Button) view.findViewById(R.id.btn_close_download);

                btnCancel.setOnClickListener(new FragmentClickListener(this, 17));
                btnDownloadTtwo.setOnClickListener(new DownloadOptionClickListener(this, dialog, 0));
                btnDownloadAudio.setOnClickListener(new DownloadOptionClickListener(this, dialog, 1));
                dialog.setOnShowListener(new DialogShowListener());
                dialog.show();
                Button btnNegitive = dialog.g(DialogInterface.BUTTON_NEGATIVE);
                btnNegitive.setTextColor(getResources().getColor(R.color.blue_color));
            }
        } else pendingAlert = true;
    }

    public final void extractVideo(String url) {
        String token = PrefsHelper.getPreferences(this).getString(getString(R.string.url_token), null);
        boolean canContinue = true;

        if (token == null) {
            final g_2 builder = new g_2(DownloadYtActivity.this, R.style.Dialog);
            View view = getLayoutInflater().inflate(R.layout.dialog_ask_download, null);
            builder.h(R.string.maybe_later);
            builder.setView(view).a(true);
            final h_2 dialog = builder.create();

            Button btnDownloadTtwo = (Button) view.findViewById(2131362003);
            Button btnDownloadAudio = (Button) view.findViewById(2131361988);

            btnDownloadTtwo.setOnClickListener(new DownloadOptionClickListener(this, dialog, 2));
            btnDownloadAudio.setOnClickListener(new DownloadOptionClickListener(this, dialog, 3));
            dialog.show();

            canContinue = false;
        }

        if (!canContinue) {
            pendingUrl = url;
            return;
        }

        overlayHolder.showOverlay(DownloadYtActivity.this, "black", "Extract data");


        if (url.contains("?list")) {
            if (url.contains("&v=")) {
                String suf = url.split("&v=")[1];
                if (suf.contains("&"))
                    url = "https://m.youtube.com/watch?v=" + suf.split("&")[0];
                else url = "https://m.youtube.com/watch?v=" + suf;
            }
        } else if (url.contains("?v="))
            url = url.split("&")[0];

        d_2 single = YtExtractor.extract(url).v0(e_2.a);
        W4.c_2 scheduler = b_2.a();
        DownloadYtResultHandler onSuccess = new DownloadYtResultHandler(this, 1);
        DownloadYtResultHandler onError = new DownloadYtResultHandler(this, 2);
        io.reactivex.rxjava3.internal.observers.b_2 observer =
                new io.reactivex.rxjava3.internal.observers.b_2(onSuccess, onError);
        // Subscribes the observer; failures other than NullPointerException are wrapped in one
        try {
            single.t0(new io.reactivex.rxjava3.internal.operators.single.b_2(observer, scheduler));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            AppUtils.throwIfFatal(e);
            NullPointerException wrapped = new NullPointerException("subscribeActual failed");
            wrapped.initCause(e);
            throw wrapped;
        }

    }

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
            pendingInfoDialog = false;
            if (resumed) {
                g_2 builder = new g_2(this);
                builder.h(R.string.information_title);
                builder.c(R.string.download_suggestion);
                builder.setPositiveButton(R.string.thanks, null).a(true).create();
                builder.i();
            } else
                pendingInfoDialog = true;
        }
    }

    public static final int defaultFlag = 0;
}
