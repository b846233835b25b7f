package com.galmeVia.videodownloadermastersaver.newui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.ComponentName;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import app.ads.AppBootstrap;
import app.ads.AppUtils;
import app.billing.BillingManager;
import com.android.billingclient.api.BillingClient;
import com.galmeVia.videodownloadermastersaver.R;
import com.nononsenseapps.filepicker.Utils;
import java.io.File;
import java.util.List;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.schabi.newpipe.util.FilePickerActivityHelper;
import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private final Locale startLocale = Locale.getDefault();

    @After
    public void resetLocalesAndPurchases() {
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
        Locale.setDefault(startLocale);
        BillingClient.ownedProductIds.clear();
    }

    private static TextView text(Activity a, int id) {
        return a.findViewById(id);
    }

    @Test
    public void showsFolderVersionAndCards_pickedFolderIsShownAndSaved() {
        SharedPreferences prefs = AppBootstrap.instance.getPrefs();
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        String videoKey = a.getString(R.string.download_path_video_key);
        String defaultPath = prefs.getString(videoKey, null);
        assertEquals("Settings", a.getSupportActionBar().getTitle().toString());
        assertEquals(Uri.parse(defaultPath).getPath(), text(a, R.id.tvDownloadPath).getText().toString());
        assertEquals("Version 1.0", text(a, R.id.tvVersion).getText().toString());
        List<String> shown = Ui.texts(a.binding.root);
        for (String card : new String[] {"Go premium", "Download folder", "Language", "How to use", "Send feedback",
                "Share the app", "About"}) {
            assertTrue(card + " in " + shown, shown.contains(card));
        }

        a.findViewById(R.id.cardSaveLocation).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(FilePickerActivityHelper.class.getName(), picker.intent.getComponent().getClassName());
        File folder = new File(a.getFilesDir(), "Movies");
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(Utils.getFileUri(a, folder)));

        assertEquals(folder.getAbsolutePath(), text(a, R.id.tvDownloadPath).getText().toString());
        assertEquals(Uri.fromFile(folder).toString(), prefs.getString(videoKey, null));
        assertEquals(Uri.fromFile(folder).toString(), prefs.getString(a.getString(R.string.download_path_audio_key), null));
    }

    @Test
    public void premiumUserSeesThePremiumTexts() {
        BillingClient.ownedProductIds.add("lifetime_unlock");
        BillingManager billing = BillingManager.instance;
        Ui.waitFor(() -> billing.connected);
        billing.restoreOwnedPurchases();
        Ui.waitFor(AppUtils::isPremium);
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("You are Premium", text(a, R.id.tvPremiumTitle).getText().toString());
        assertEquals("All features are unlocked", text(a, R.id.tvPremiumDesc).getText().toString());
    }

    @Test
    public void feedbackCardOpensMailChooser_orToastsWithoutMailApp() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        a.findViewById(R.id.cardFeedback).performClick();
        assertEquals("No e-mail app found", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(a).getNextStartedActivity());

        shadowOf(a.getPackageManager()).addActivityIfNotPresent(new ComponentName("android", "ChooserActivity"));
        IntentFilter chooserFilter = new IntentFilter(Intent.ACTION_CHOOSER);
        chooserFilter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(a.getPackageManager()).addIntentFilterForActivity(new ComponentName("android", "ChooserActivity"), chooserFilter);
        a.findViewById(R.id.cardFeedback).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Send feedback", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("feedback@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Video Downloader", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void shareCardSendsTheAppsStoreLink() {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        a.findViewById(R.id.cardShareApp).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Video Downloader https://play.google.com/store/apps/details?id=com.galmeVia.videodownloadermastersaver",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The language sheet's row showing {@code label}, or fails. */
    private static View row(String label) {
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TextView t = Ui.withText(sheet, label);
        assertNotNull(label, t);
        return (View) t.getParent();
    }

    private static boolean checked(String label) {
        return ((RadioButton) row(label).findViewById(R.id.languageRadio)).isChecked();
    }

    private static String language(Activity a) {
        return a.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    @Test
    public void languageFromHomeThenSettings_recreatesInThatLocale_andIsPreselected() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity before = home.get();
        shadowOf(before).clickMenuItem(R.id.id_language);
        row("\uD83C\uDDEB\uD83C\uDDF7 French (Fran\u00e7ais)").performClick();
        Ui.waitFor(() -> home.get() != before);
        assertEquals("fr", language(home.get()));
        assertEquals("Accueil", home.get().getBinding().toolbar.getTitle().toString());

        shadowOf(home.get()).clickMenuItem(R.id.id_settings);
        Intent open = shadowOf(home.get()).getNextStartedActivity();
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class, open).setup();
        assertEquals("fr", language(settings.get()));
        settings.get().findViewById(R.id.cardLanguage).performClick();
        assertTrue(checked("\uD83C\uDDEB\uD83C\uDDF7 French (Fran\u00e7ais)"));
        SettingActivity first = settings.get();
        row("\uD83C\uDDE9\uD83C\uDDEA German (Deutsch)").performClick();
        Ui.waitFor(() -> settings.get() != first);
        assertEquals("de", language(settings.get()));

        settings.get().findViewById(R.id.cardLanguage).performClick();
        assertTrue(checked("\uD83C\uDDE9\uD83C\uDDEA German (Deutsch)"));
        assertTrue(!checked("\uD83C\uDDEB\uD83C\uDDF7 French (Fran\u00e7ais)"));
    }
}
