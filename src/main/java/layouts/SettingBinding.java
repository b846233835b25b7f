package layouts;

import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

/** Views of the settings layout (activity_setting) that SettingActivity and its listeners use. */
public final class SettingBinding {
    public final CoordinatorLayout root;
    public final MaterialCardView reportBugCard;
    public final MaterialCardView aboutCard;
    public final MaterialCardView rateCard;
    public final MaterialCardView shareCard;
    public final MaterialCardView premiumCard;
    public final MaterialCardView languageCard;
    public final MaterialCardView downloadLocationCard;
    public final MaterialToolbar toolbar;
    public final TextView versionText;
    public final TextView downloadFolderText;
    public final TextView premiumTitleText;
    public final TextView premiumDescriptionText;

    public SettingBinding(CoordinatorLayout root, MaterialCardView reportBugCard, MaterialCardView aboutCard,
            MaterialCardView rateCard, MaterialCardView shareCard, MaterialCardView premiumCard,
            MaterialCardView languageCard, MaterialCardView downloadLocationCard, MaterialToolbar toolbar,
            TextView versionText, TextView downloadFolderText, TextView premiumTitleText,
            TextView premiumDescriptionText) {
        this.root = root;
        this.reportBugCard = reportBugCard;
        this.aboutCard = aboutCard;
        this.rateCard = rateCard;
        this.shareCard = shareCard;
        this.premiumCard = premiumCard;
        this.languageCard = languageCard;
        this.downloadLocationCard = downloadLocationCard;
        this.toolbar = toolbar;
        this.versionText = versionText;
        this.downloadFolderText = downloadFolderText;
        this.premiumTitleText = premiumTitleText;
        this.premiumDescriptionText = premiumDescriptionText;
    }
}
