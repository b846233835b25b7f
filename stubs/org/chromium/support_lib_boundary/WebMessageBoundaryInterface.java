// Stand-in for org.chromium.support_lib_boundary.WebMessageBoundaryInterface (WebView support-library boundary, shipped with androidx.webkit, not served here): members as called.
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface WebMessageBoundaryInterface {
    String getData();

    InvocationHandler getMessagePayload();

    InvocationHandler[] getPorts();
}
