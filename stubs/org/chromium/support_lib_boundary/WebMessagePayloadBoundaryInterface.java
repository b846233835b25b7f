// Stand-in for org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface (WebView support-library boundary, shipped with androidx.webkit, not served here): members as called.
package org.chromium.support_lib_boundary;

public interface WebMessagePayloadBoundaryInterface {
    int getType();

    String getAsString();

    byte[] getAsArrayBuffer();
}
