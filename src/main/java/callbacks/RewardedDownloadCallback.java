package callbacks;

import android.widget.Toast;

import app.ads.AdCallback;

import com.galmeVia.videodownloadermastersaver.R;
import com.tortatia.mutils.DownloadYtActivity;

/** Rewarded ad for the YouTube download dialog's step 2: rewarded -> open it; no ad ready -> say so. */
public final class RewardedDownloadCallback implements AdCallback {
    public final DownloadYtActivity activity;

    public RewardedDownloadCallback(DownloadYtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewarded() {
        activity.showDownloadDialog();
    }

    @Override
    public void onFailed() {
        Toast.makeText(activity, R.string.link_ads, Toast.LENGTH_SHORT).show();
    }
}
