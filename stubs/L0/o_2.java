// Declaration of androidx.webkit's WebViewFeatureInternal holder (renamed internal; androidx.webkit not served): touched before a lookup, so every feature is registered.
package L0;

public final class o_2 {
    public static Object a = webview.support.DecodeBuffer.processFeature;
}
