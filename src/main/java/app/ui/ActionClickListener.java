/*
 * Serves as one click listener whose behaviour depends on mode. Mode 0 offers a rewarded ad from
 * the download detail screen and then closes its bottom sheet. Mode 1 marks a language row as
 * selected and applies that language. Any other mode opens the history popup menu for a download
 * row. The meaning of target and data changes with the mode, and onClick casts them to match, so a
 * listener built with mismatched objects fails with ClassCastException when it is clicked.
 */
package app.ui;

import android.util.Pair;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import app.widgets.ValueHolder;
import adapters.LanguageAdapter;
import app.ads.AdManager;
import app.ads.AppBootstrap;
import app.ads.AppUtils;
import app.ads.CallbackHandler;
import app.ads.FirebaseUtils;
import app.ui.adapter.MultiViewAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import history.HistoryMenuListener;
import holders.DownloadItemViewHolder;
import androidx.core.os.LocaleListCompat;
import androidx.appcompat.app.AppCompatDelegate;
import handlers.LanguageClickHandler;

import com.galmeVia.videodownloadermastersaver.MyApplication;
import com.galmeVia.videodownloadermastersaver.R;
import com.galmeVia.videodownloadermastersaver.newui.DownloadDetailActivity;
import com.galmeVia.videodownloadermastersaver.newui.HomeActivity;
import com.galmeVia.videodownloadermastersaver.newui.SettingActivity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 and 1 have their own cases, and every other value takes the
     * history-menu branch.
     */
    public final int mode;
    public final Object target;
    public final Object data;
    public final int position;

    /**
     * General constructor. The caller must pair target and data with the mode: mode 0 expects a
     * DownloadDetailActivity target and a BottomSheetDialog as data, and mode 1 expects a
     * LanguageAdapter target and a Pair of strings as data.
     */
    public ActionClickListener(int position, Object target, Object data, int mode) {
        this.mode = mode;
        this.target = target;
        this.position = position;
        this.data = data;
    }

    /**
     * Builds a history-menu listener with mode 2. The holder goes into target and the adapter into
     * data, which is the order the default branch of onClick reads them back.
     */
    public ActionClickListener(int position, MultiViewAdapter target, DownloadItemViewHolder data) {
        this.mode = 2;
        this.target = data;
        this.data = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        Object data = this.data;
        Object target = this.target;
        switch (mode) {
            case 0:
                DownloadDetailActivity activity = (DownloadDetailActivity) target;
                CallbackHandler callbackHandler = CallbackHandler.instance;
                MyApplication application = AppBootstrap.instance.app;
                // When this check is true, no ad is tried and only the message toast is shown. The
                // bottom sheet is dismissed after every path of this branch.
                boolean flag = AppUtils.isSupported();
                if (flag) {
                    Toast.makeText(activity, R.string.link_ads, Toast.LENGTH_SHORT).show();
                } else {
                    AdManager adManager = (AdManager) callbackHandler.target;
                    // A rewarded ad is shown only when the ad manager exists, has a rewarded slot
                    // and ads are enabled; otherwise the same toast is shown.
                    if (adManager != null && adManager.rewarded != null && AdManager.isAdsEnabled()) {
                        if (adManager.rewarded.isReady()) {
                            CallbackHandler.instance.showRewarded(new ValueHolder(activity, position, 6));
                        } else {
                            // An ad that is not ready yet starts loading here, so a later click
                            // can show it; this click only gets the toast.
                            adManager.loadRewarded();
                            Toast.makeText(activity, R.string.link_ads, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(activity, R.string.link_ads, Toast.LENGTH_SHORT).show();
                    }
                }
                ((BottomSheetDialog) data).dismiss();
                break;
            case 1:
                LanguageAdapter adapter = (LanguageAdapter) target;
                // The old index is kept so both the old and the new rows are redrawn. A value of
                // -1 means no row was selected yet, so there is no old row to refresh.
                int previousPosition = adapter.selectedPosition;
                adapter.selectedPosition = position;
                if (previousPosition != -1) {
                    adapter.notifyItemChanged(previousPosition);
                }
                adapter.notifyItemChanged(adapter.selectedPosition);
                LanguageClickHandler handler = adapter.listener;
                if (handler != null) {
                    // Only the second element of the pair, the language tag, is used below.
                    Pair pair = (Pair) data;
                    String first = (String) pair.first;
                    String languageTag = (String) pair.second;
                    // Handler mode 7 means the owner is the home screen, and any other mode treats
                    // the owner as the settings screen. Both paths run the same steps.
                    switch (handler.mode) {
                        case 7:
                            HomeActivity home = (HomeActivity) handler.owner;
                            ((BottomSheetDialog) handler.dialog).dismiss();
                            // The steps run in order: close the dialog, save the tag under
                            // language_tag in lang_pref, log a Change_language event, apply the
                            // tag as the application locale, then recreate so the screen reloads
                            // in the new language.
                            home.getSharedPreferences("lang_pref", 0).edit().putString("language_tag", languageTag)
                                    .apply();
                            FirebaseUtils.getInstance().logEvent(null, "Change_language");
                            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(languageTag));
                            home.recreate();
                            break;
                        default:
                            SettingActivity settings = (SettingActivity) handler.owner;
                            ((BottomSheetDialog) handler.dialog).dismiss();
                            settings.getSharedPreferences("lang_pref", 0).edit().putString("language_tag", languageTag)
                                    .apply();
                            FirebaseUtils.getInstance().logEvent(null, "Change_language");
                            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(languageTag));
                            settings.recreate();
                            break;
                    }
                }
                break;
            default:
                DownloadItemViewHolder holder = (DownloadItemViewHolder) target;
                // The popup is anchored to the row's menu button. Each item choice goes to a
                // HistoryMenuListener built with the same position, adapter and holder.
                PopupMenu menu = new PopupMenu(holder.itemView.getContext(), holder.menuButton);
                menu.inflate(R.menu.history_popup);
                menu.setOnMenuItemClickListener(new HistoryMenuListener(position, (MultiViewAdapter) data, holder));
                menu.show();
                break;
        }
    }
}
