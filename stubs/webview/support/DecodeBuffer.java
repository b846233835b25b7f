// Declaration of a renamed androidx.webkit internal (WebViewFeatureInternal): members as the first commit calls them, trivial bodies.
package webview.support;

public final class DecodeBuffer {
    public static final FeatureFlag arrayBufferFeature = new FeatureFlag("WEB_MESSAGE_ARRAY_BUFFER", "WEB_MESSAGE_ARRAY_BUFFER");
    public static final FeatureFlag processFeature = new FeatureFlag("MULTI_PROCESS", "MULTI_PROCESS_QUERY");

    public static UnsupportedOperationException unsupportedException() {
        return new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }
}
