package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

/** Views of R.layout.activity_download_detail that DownloadDetailActivity and its listeners use. */
public final class ActivityDownloadDetailBinding {
    public final CoordinatorLayout root;
    public final TextView premiumHint;
    public final AppCompatImageButton clearUrlButton;
    public final Button getVideosButton;
    public final AppCompatImageButton pasteButton;
    public final MaterialButton downloadButton;
    public final MaterialCardView downloadCard;
    public final MaterialCardView lottieCard;
    public final TextView streamCount;
    public final EditText urlInput;
    public final View toolbarLayout;
    public final LinearLayout bottomSection;
    public final ImageView thumbnailImage;
    public final LottieAnimationView progressView;
    public final RecyclerView streamRv;
    public final NestedScrollView streamScroll;
    public final Slider threadSlider;
    public final TabLayout streamTabs;
    public final MaterialToolbar toolbar;
    public final TextView tvTitleHeader;
    public final TextView durationText;
    public final TextView fileNameText;
    public final TextView sourceText;
    public final TextView titleText;

    public ActivityDownloadDetailBinding(CoordinatorLayout root, TextView premiumHint, AppCompatImageButton clearUrlButton,
            Button getVideosButton, AppCompatImageButton pasteButton, MaterialButton downloadButton,
            MaterialCardView downloadCard, MaterialCardView lottieCard, TextView streamCount, EditText urlInput,
            View toolbarLayout, LinearLayout bottomSection, ImageView thumbnailImage, LottieAnimationView progressView,
            RecyclerView streamRv, NestedScrollView streamScroll, Slider threadSlider, TabLayout streamTabs,
            MaterialToolbar toolbar, TextView tvTitleHeader, TextView durationText, TextView fileNameText,
            TextView sourceText, TextView titleText) {
        this.root = root;
        this.premiumHint = premiumHint;
        this.clearUrlButton = clearUrlButton;
        this.getVideosButton = getVideosButton;
        this.pasteButton = pasteButton;
        this.downloadButton = downloadButton;
        this.downloadCard = downloadCard;
        this.lottieCard = lottieCard;
        this.streamCount = streamCount;
        this.urlInput = urlInput;
        this.toolbarLayout = toolbarLayout;
        this.bottomSection = bottomSection;
        this.thumbnailImage = thumbnailImage;
        this.progressView = progressView;
        this.streamRv = streamRv;
        this.streamScroll = streamScroll;
        this.threadSlider = threadSlider;
        this.streamTabs = streamTabs;
        this.toolbar = toolbar;
        this.tvTitleHeader = tvTitleHeader;
        this.durationText = durationText;
        this.fileNameText = fileNameText;
        this.sourceText = sourceText;
        this.titleText = titleText;
    }
}
