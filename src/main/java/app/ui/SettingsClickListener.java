/*
 * Click handler for the settings screen's rows, chosen by action: 0 opens a folder picker for the
 * save location, 1 opens the tutorial and 2 composes a feedback email. Action 3 shows a language
 * picker sheet, 4 opens the purchase screen, and any other value shows an about sheet. The folder
 * picker and the email chooser, which hand off to other apps, call suppressOpenAd first. Each
 * click builds its own dialog or intent, and nothing is kept between clicks.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.Html;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galmeVia.videodownloadermastersaver.R;
import com.galmeVia.videodownloadermastersaver.newui.PurchaseActivity;
import com.galmeVia.videodownloadermastersaver.newui.SettingActivity;
import com.galmeVia.videodownloadermastersaver.newui.tutorial.TutorialActivity;

import java.util.Arrays;
import java.util.List;

import handlers.LanguageClickHandler;
import app.ads.CallbackHandler;
import app.ads.FirebaseUtils;
import adapters.LanguageAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final SettingActivity activity;

    public SettingsClickListener(SettingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity sa = activity;
        switch (action) {
            case 0: {
                int i = SettingActivity.INITIAL_VALUE;
                // The analytics event is logged before the picker opens, so it is recorded even if
                // the user cancels the picker.
                FirebaseUtils.getInstance().logEvent(null, "Change_Save_location");
                CallbackHandler.instance.getClass();
                CallbackHandler.suppressOpenAd();
                Intent intent = org.schabi.newpipe.streams.io.StoredDirectoryHelper.getPicker(sa);
                // The picker result goes to the activity's folderPickerLauncher, which has to be
                // registered with the activity before launch is called.
                sa.folderPickerLauncher.launch(intent);
                break;
            }
            case 1: {
                int i = SettingActivity.INITIAL_VALUE;
                sa.startActivity(new Intent(sa, TutorialActivity.class));
                break;
            }
            case 2: {
                int i = SettingActivity.INITIAL_VALUE;
                CallbackHandler.instance.getClass();
                CallbackHandler.suppressOpenAd();
                String feedbackEmail = sa.getString(R.string.feedback_email);
                String[] recipients = new String[]{feedbackEmail};
                String subject = sa.getString(R.string.app_name);
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                // ACTION_SENDTO with a bare mailto: URI narrows the chooser to email apps, and the
                // recipient and subject travel as extras.
                Uri uri = Uri.parse("mailto:");
                intent.setData(uri);
                intent.putExtra(Intent.EXTRA_EMAIL, recipients);
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                try {
                    sa.startActivity(Intent.createChooser(intent, sa.getString(R.string.feedback_chooser)));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(sa, R.string.no_email_app, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 3: {
                int i = SettingActivity.INITIAL_VALUE;
                BottomSheetDialog dialog = new BottomSheetDialog(sa);
                View dialogView = sa.getLayoutInflater().inflate(R.layout.bs_language, null);
                dialog.setContentView(dialogView);
                RecyclerView rv = (RecyclerView) dialogView.findViewById(R.id.rvLanguages);
                rv.setLayoutManager(new LinearLayoutManager());
                // Each pair holds a display label and the language tag handed to the click
                // handler, and list order is display order. Hebrew uses the older Java tag iw
                // rather than he.
                List languages = Arrays.asList(
                        new Pair<>("🇸🇦 Arabic (العربية)", "ar"),
                        new Pair<>("🇪🇸 Catalan (Català)", "ca"),
                        new Pair<>("🇨🇳 Chinese (中文)", "zh"),
                        new Pair<>("🇨🇿 Czech (Čeština)", "cs"),
                        new Pair<>("🇩🇰 Danish (Dansk)", "da"),
                        new Pair<>("🇳🇱 Dutch (Nederlands)", "nl"),
                        new Pair<>("🇺🇸 English", "en"),
                        new Pair<>("🇫🇮 Finnish (Suomi)", "fi"),
                        new Pair<>("🇫🇷 French (Français)", "fr"),
                        new Pair<>("🇩🇪 German (Deutsch)", "de"),
                        new Pair<>("🇬🇷 Greek (Ελληνικά)", "el"),
                        new Pair<>("🇮🇱 Hebrew (עברית)", "iw"),
                        new Pair<>("🇮🇳 Hindi (हिन्दी)", "hi"),
                        new Pair<>("🇭🇺 Hungarian (Magyar)", "hu"),
                        new Pair<>("🇮🇩 Indonesian (Bahasa Indonesia)", "id"),
                        new Pair<>("🇮🇹 Italian (Italiano)", "it"),
                        new Pair<>("🇯🇵 Japanese (日本語)", "ja"),
                        new Pair<>("🇰🇷 Korean (한국어)", "ko"),
                        new Pair<>("🇳🇴 Norwegian Bokmål (Norsk Bokmål)", "no"),
                        new Pair<>("🇵🇱 Polish (Polski)", "pl"),
                        new Pair<>("🇵🇹 Portuguese (Português)", "pt"),
                        new Pair<>("🇷🇴 Romanian (Română)", "ro"),
                        new Pair<>("🇷🇺 Russian (Русский)", "ru"),
                        new Pair<>("🇪🇸 Spanish (Español)", "es"),
                        new Pair<>("🇸🇪 Swedish (Svenska)", "sv"),
                        new Pair<>("🇹🇭 Thai (ภาษาไทย)", "th"),
                        new Pair<>("🇹🇷 Turkish (Türkçe)", "tr"),
                        new Pair<>("🇻🇳 Vietnamese (Tiếng Việt)", "vi")
                );
                // The click handler is given both the activity and the sheet dialog.
                LanguageAdapter adapter = new LanguageAdapter(languages, new LanguageClickHandler(8, sa, dialog));
                rv.setAdapter(adapter);
                SharedPreferences prefs = sa.getSharedPreferences("lang_pref", 0);
                // The tag is read from the lang_pref preferences under language_tag. When none is
                // saved, AppUtils.getAppLanguage supplies it. For example, with nothing saved and
                // getAppLanguage returning "de", "de" is passed to setSelected.
                String savedLang = prefs.getString("language_tag", null);
                if (savedLang == null) {
                    savedLang = app.ads.AppUtils.getAppLanguage();
                }
                // The selection is set after the adapter is attached and before the sheet is
                // shown.
                adapter.setSelected(savedLang);
                dialog.show();
                break;
            }
            case 4: {
                int i = SettingActivity.INITIAL_VALUE;
                sa.startActivity(new Intent(sa, PurchaseActivity.class));
                break;
            }
            default: {
                int i = SettingActivity.INITIAL_VALUE;
                BottomSheetDialog dialog = new BottomSheetDialog(sa);
                View dialogView = LayoutInflater.from(sa).inflate(R.layout.bs_about, null);
                ((TextView) dialogView.findViewById(R.id.tvTitle)).setText(sa.getString(R.string.about_title));
                ((TextView) dialogView.findViewById(R.id.tvAboutBody)).setText(Html.fromHtml(sa.getString(R.string.about_body), 0));
                dialog.setContentView(dialogView);
                dialog.show();
                break;
            }
        }
    }
}
