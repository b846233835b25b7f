// Stand-in for androidx.webkit.WebResourceErrorCompat (AndroidX, not served here): base of the WebView resource error wrapper.
package androidx.webkit;

public abstract class WebResourceErrorCompat {
}
