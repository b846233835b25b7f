// Declaration of the AdMob interface com.google.android.gms.ads.OnUserEarnedRewardListener (not served here): only a dead library role implements it.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem item);
}
