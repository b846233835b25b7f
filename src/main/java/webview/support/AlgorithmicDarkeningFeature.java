/*
 * Decides whether algorithmic darkening may be used: the platform check requires API 33 or newer,
 * and enabling first defers to the base flag. Only on releases below API 29 does it also read the
 * current WebView package's version name and compare its leading number.
 */
package webview.support;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.webkit.WebView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import webcompat.JsBridgeState;

public final class AlgorithmicDarkeningFeature extends FeatureFlag {
    /**
     * Anchored at the start of the input, so only a leading run of digits matches; "105.0.5195"
     * yields "105", and "v105" yields nothing.
     */
    public final Pattern versionPattern = Pattern.compile("\\A\\d+");

    public AlgorithmicDarkeningFeature() {
        super("ALGORITHMIC_DARKENING", "ALGORITHMIC_DARKENING");
    }

    @Override // webview.support.FeatureFlag
    public final boolean isAvailableOnPlatform() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    // Below API 29 the WebView package must report a major version of at least 105.
    @Override // webview.support.FeatureFlag
    public final boolean isEnabled() {
        boolean enabled = super.isEnabled();
        if (enabled && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            boolean z = JsBridgeState.ready;
            PackageInfo currentWebViewPackage = WebView.getCurrentWebViewPackage();
            // With no current WebView package the feature counts as disabled rather than throwing.
            if (currentWebViewPackage == null) {
                return false;
            }
            Matcher matcher = this.versionPattern.matcher(currentWebViewPackage.versionName);
            // A version name that does not start with a digit also disables the feature.
            if (!matcher.find()) {
                return false;
            }
            // The matched digits are parsed on their own, so "104.2" gives 104, which fails the
            // check below.
            int parseInt = Integer.parseInt(currentWebViewPackage.versionName.substring(matcher.start(), matcher.end()));
            if (parseInt >= 105) {
                return true;
            }
            return false;
        }
        return enabled;
    }
}
