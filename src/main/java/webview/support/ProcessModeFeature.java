/*
 * Reports a WebView process feature as enabled only when the app-level switches also allow it. A
 * nonzero mode needs MULTI_PROFILE plus the base flag. Mode zero needs the base flag,
 * MULTI_PROCESS, and the WebView actually running multi-process.
 */
package webview.support;

import app.util.ServiceLocator;

import webcompat.JsBridgeState;

public final class ProcessModeFeature extends ParameterizedFeatureFlag {
    public final int mode;

    public ProcessModeFeature(String publicName, String internalName, int mode) {
        super(publicName, internalName, 2);
        this.mode = mode;
    }

    @Override
    public final boolean isEnabled() {
        boolean enabled = false;
        // Any nonzero mode takes this branch and never reaches the multi-process query.
        if (mode != 0) {
            if (ServiceLocator.isFeatureEnabled("MULTI_PROFILE")) {
                return super.isEnabled();
            }
            return false;
        }
        if (super.isEnabled() && ServiceLocator.isFeatureEnabled("MULTI_PROCESS")) {
            boolean z8 = JsBridgeState.ready;
            // Once both switches are on, a WebView without the process feature makes this call
            // throw instead of returning false.
            if (!DecodeBuffer.processFeature.isEnabled()) {
                throw DecodeBuffer.unsupportedException();
            }
            enabled = androidx.webkit.WebViewCompat.isMultiProcessEnabled();
        }
        return enabled;
    }
}
