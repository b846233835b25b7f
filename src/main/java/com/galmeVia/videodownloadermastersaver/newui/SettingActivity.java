/*
 * Builds the settings screen: it binds the layout by hand, installs the toolbar as action bar,
 * shows the saved download folder, premium state and app version, and sends each card tap to a
 * listener picked by a code. A folder-picker launcher is registered when the activity is
 * constructed, and its results go to a Dispatcher. The download-location card's listener also
 * receives savedInstanceState. Toolbar home closes the screen.
 */
package com.galmeVia.videodownloadermastersaver.newui;

import com.galmeVia.videodownloadermastersaver.R;
import app.ui.adapter.Dispatcher;

import layouts.SettingBinding;

import app.ui.SettingsClickListener;
import app.ui.DispatchClickListener;

import views.ViewFinder;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import androidx.activity.result.ActivityResultLauncher;

import insets.InsetsListener;

import app.ads.AppBootstrap;
import app.ads.AppUtils;

public class SettingActivity extends AppCompatActivity {
    public SettingBinding binding;
    public static final int INITIAL_VALUE = 0;

    /**
     * Registered in a field initializer, so registration happens during construction, before the
     * activity starts, as registerForActivityResult requires; results are handled by Dispatcher
     * with code 6.
     */
    public final ActivityResultLauncher folderPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new Dispatcher(6, this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        View view = getLayoutInflater().inflate(R.layout.activity_setting, null, false);
        SettingBinding inflated = null;
        int missingId;
        // missingId is set before each lookup and the block is left on the first null, so the
        // exception below names the first view not found.
        bind: {
            missingId = R.id.cardPremium;
            MaterialCardView reportBugCard = (MaterialCardView) ViewFinder.findChildView(missingId, view);
            if (reportBugCard == null) {
                break bind;
            }
            missingId = R.id.cardAbout;
            MaterialCardView aboutCard = (MaterialCardView) ViewFinder.findChildView(missingId, view);
            if (aboutCard == null) {
                break bind;
            }
            missingId = R.id.cardFeedback;
            MaterialCardView rateCard = (MaterialCardView) ViewFinder.findChildView(missingId, view);
            if (rateCard == null) {
                break bind;
            }
            missingId = R.id.cardTutorial;
            MaterialCardView shareCard = (MaterialCardView) ViewFinder.findChildView(missingId, view);
            if (shareCard == null) {
                break bind;
            }
            missingId = R.id.cardLanguage;
            MaterialCardView premiumCard = (MaterialCardView) ViewFinder.findChildView(missingId, view);
            if (premiumCard == null) {
                break bind;
            }
            missingId = R.id.cardSaveLocation;
            MaterialCardView languageCard = (MaterialCardView) ViewFinder.findChildView(missingId, view);
            if (languageCard == null) {
                break bind;
            }
            missingId = R.id.cardShareApp;
            MaterialCardView downloadLocationCard = (MaterialCardView) ViewFinder.findChildView(missingId, view);
            if (downloadLocationCard == null) {
                break bind;
            }
            // The two icons, the header and the path label are only checked for presence and are
            // not kept in the binding.
            missingId = R.id.settingsIcon1;
            if ((ImageView) ViewFinder.findChildView(missingId, view) == null) {
                break bind;
            }
            missingId = R.id.settingsIcon2;
            if ((ImageView) ViewFinder.findChildView(missingId, view) == null) {
                break bind;
            }
            missingId = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildView(missingId, view);
            if (toolbar == null) {
                break bind;
            }
            missingId = R.id.tvSettingsHeader;
            if ((TextView) ViewFinder.findChildView(missingId, view) == null) {
                break bind;
            }
            missingId = R.id.tvVersion;
            TextView versionText = (TextView) ViewFinder.findChildView(missingId, view);
            if (versionText == null) {
                break bind;
            }
            missingId = R.id.tvDownloadPath;
            TextView downloadPathText = (TextView) ViewFinder.findChildView(missingId, view);
            if (downloadPathText == null) {
                break bind;
            }
            missingId = R.id.tvDownloadPathLabel;
            if ((TextView) ViewFinder.findChildView(missingId, view) == null) {
                break bind;
            }
            missingId = R.id.tvPremiumTitle;
            TextView premiumTitleText = (TextView) ViewFinder.findChildView(missingId, view);
            if (premiumTitleText == null) {
                break bind;
            }
            missingId = R.id.tvPremiumDesc;
            TextView premiumDescriptionText = (TextView) ViewFinder.findChildView(missingId, view);
            if (premiumDescriptionText == null) {
                break bind;
            }
            // Arguments must follow SettingBinding's constructor order, and the root cast requires
            // a CoordinatorLayout root.
            inflated = new SettingBinding((CoordinatorLayout) view, reportBugCard, aboutCard, rateCard, shareCard,
                    premiumCard, languageCard, downloadLocationCard, toolbar, versionText,
                    downloadPathText, premiumTitleText, premiumDescriptionText);
        }
        if (inflated == null) {
            String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(s);
        }
        binding = inflated;
        setContentView(binding.root);

        ViewCompat.setOnApplyWindowInsetsListener(binding.root, new InsetsListener(14));

        // setSupportActionBar must run before the getSupportActionBar calls, which would otherwise
        // return null.
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.settings_title);

        // Download path
        String uriString = AppBootstrap.instance.getPrefs().getString(getString(R.string.download_path_video_key), null);
        AppUtils.logDebug(getClass(), "===== download path = " + uriString);
        if (uriString != null) {
            Uri uri = Uri.parse(uriString);
            binding.downloadFolderText.setText(uri.getPath());
        }

        // Cards map to SettingsClickListener codes 0 to 5, except the download-location card.
        binding.languageCard.setOnClickListener(new SettingsClickListener(this, 0));
        binding.shareCard.setOnClickListener(new SettingsClickListener(this, 1));
        binding.rateCard.setOnClickListener(new SettingsClickListener(this, 2));
        // This card uses DispatchClickListener and is handed savedInstanceState, which is null on
        // a first launch.
        binding.downloadLocationCard.setOnClickListener(
                new DispatchClickListener(0, this, savedInstanceState));
        binding.premiumCard.setOnClickListener(new SettingsClickListener(this, 3));
        binding.reportBugCard.setOnClickListener(new SettingsClickListener(this, 4));
        binding.aboutCard.setOnClickListener(new SettingsClickListener(this, 5));

        // Show the premium texts when already purchased
        if (AppUtils.isPremium()) {
            // Only premium users get the replaced texts; everyone else keeps the texts from the
            // layout.
            binding.premiumTitleText.setText(R.string.premium_active_title);
            binding.premiumDescriptionText.setText(R.string.premium_active_desc);
        }
        
        // App version
        String versionPrefix = getString(R.string.version_label) + " ";
        String versionName;
        // The label and the version name are joined by a space; a missing package or a null
        // versionName falls back to the literal unknow.
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            if (versionName == null) {
                versionName = "unknow";
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = "unknow";
        }
        binding.versionText.setText(versionPrefix + versionName);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home is the up arrow enabled in onCreate; it finishes the screen, yet the item is still
        // passed to super and its result is returned.
        if (item.getItemId() == android.R.id.home) {

            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
