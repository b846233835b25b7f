// Stand-in for org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface (WebView support-library boundary, shipped with androidx.webkit, not served here): members as called.
package org.chromium.support_lib_boundary;

import java.util.concurrent.Callable;

public interface JsReplyProxyBoundaryInterface {
    Object getOrCreatePeer(Callable<Object> creationCallable);
}
