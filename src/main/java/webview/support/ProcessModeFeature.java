package webview.support;

import app.util.ServiceLocator;

import webcompat.JsBridgeState;

public final class ProcessModeFeature extends ParameterizedFeatureFlag {
    public final int mode;

    public ProcessModeFeature(String str, String str2, int i6) {
        super(str, str2, 2);
        this.mode = i6;
    }

    @Override
    public final boolean isEnabled() {
        int i6 = this.mode;
        boolean z = false;
        // Any nonzero mode depends only on MULTI_PROFILE and the parent check.
        if (i6 != 0) {
            if (ServiceLocator.isFeatureEnabled("MULTI_PROFILE")) {
                return super.isEnabled();
            }
            return false;
        }
        if (super.isEnabled() && ServiceLocator.isFeatureEnabled("MULTI_PROCESS")) {
            boolean z8 = JsBridgeState.ready;
            // This throws instead of returning false when the process feature is missing.
            if (!DecodeBuffer.processFeature.isEnabled()) {
                throw DecodeBuffer.unsupportedException();
            }
            z = androidx.webkit.WebViewCompat.isMultiProcessEnabled();
        }
        return z;
    }
}
