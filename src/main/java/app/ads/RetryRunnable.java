/*
 * Waits out an exponential backoff before posting the ad load task. Mode 0 handles the
 * interstitial, and any other mode handles the rewarded unit.
 */
package app.ads;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

public final class RetryRunnable implements Runnable {
    public final AdManager manager;
    public final int mode;

    public RetryRunnable(AdManager manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0 -> {
                AdManager mgr = manager;
                int failures = Math.min(6, mgr.interstitialFailures);
                // The delay is 2^min(6, failures) seconds: 0 failures gives 1 s, 3 gives 8 s, and
                // 10 is capped at 64 s.
                long delayMs = TimeUnit.SECONDS.toMillis((long) Math.pow(2, failures));
                new Handler().postDelayed(new InterstitialLoadTask(mgr, 0), delayMs);
            }
            default -> {
                AdManager mgr = manager;
                int failures = Math.min(6, mgr.rewardedFailures);
                long delayMs = TimeUnit.SECONDS.toMillis((long) Math.pow(2, failures));
                new Handler().postDelayed(new RewardedLoadTask(mgr, 0), delayMs);
            }
        }
    }
}
