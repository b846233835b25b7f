// Stand-in for org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface (WebView support-library boundary, shipped with androidx.webkit, not served here): members as called.
package org.chromium.support_lib_boundary;

import android.net.Uri;
import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

import org.json.JSONException;

public interface WebMessageListenerBoundaryInterface {
    void onPostMessage(WebView view, InvocationHandler message, Uri sourceOrigin, boolean isMainFrame, InvocationHandler replyProxy) throws JSONException;

    String[] getSupportedFeatures();
}
