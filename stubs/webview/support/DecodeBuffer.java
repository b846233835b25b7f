// Declaration of a renamed androidx.webkit internal (WebViewFeatureInternal): the features the first commit names, each registered on creation.
package webview.support;

public final class DecodeBuffer {
    public static final FeatureFlag arrayBufferFeature = new FeatureFlag("WEB_MESSAGE_ARRAY_BUFFER", "WEB_MESSAGE_ARRAY_BUFFER");
    public static final FeatureFlag processFeature = new FeatureFlag("MULTI_PROCESS", "MULTI_PROCESS_QUERY");
    public static final FeatureFlag multiProfileFeature = new FeatureFlag("MULTI_PROFILE", "MULTI_PROFILE");
    public static final FeatureFlag darkeningFeature = new AlgorithmicDarkeningFeature();

    public static UnsupportedOperationException unsupportedException() {
        return new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }
}
