/*
 * Extends WebResourceErrorCompat with two public slots, one for a framework WebResourceError and
 * one for its support-library boundary counterpart.
 */
package webview.support;

import android.webkit.WebResourceError;

import org.chromium.support_lib_boundary.WebResourceErrorBoundaryInterface;

import androidx.webkit.WebResourceErrorCompat;

public final class WebResourceErrorHolder extends WebResourceErrorCompat {
    public WebResourceErrorBoundaryInterface boundaryError;
    public WebResourceError resourceError;
}
