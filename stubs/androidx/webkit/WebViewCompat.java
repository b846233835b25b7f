// Stand-in for androidx.webkit.WebViewCompat (AndroidX, not served here): no WebView glue, so multi-process reads as off.
package androidx.webkit;

import android.net.Uri;
import android.webkit.WebView;

public final class WebViewCompat {
    public static boolean isMultiProcessEnabled() {
        return false;
    }

    public interface WebMessageListener {
        void onPostMessage(WebView view, WebMessageCompat message, Uri sourceOrigin, boolean isMainFrame, JavaScriptReplyProxy replyProxy);
    }
}
