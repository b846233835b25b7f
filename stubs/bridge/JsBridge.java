// Declaration of an OMID (Vungle copy) internal (renamed, not served here) that only the dead i_2 helper uses: members as called, trivial bodies.
package bridge;

import android.webkit.WebView;

import java.util.Set;

public final class JsBridge {
    public static void inject(WebView webView, String script) {
    }

    public static void injectWithCallback(WebView webView, String script, Set<String> requiredMessages, InjectionCallback callback) {
    }
}
