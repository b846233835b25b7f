// Stand-in for org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface (WebView support-library boundary, shipped with androidx.webkit, not served here): members as called.
package org.chromium.support_lib_boundary;

public interface WebMessagePortBoundaryInterface {
}
