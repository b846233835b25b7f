// Declaration of a renamed androidx.webkit internal (ApiFeature, also renamed L0.c_2): a named feature that registers itself for WebViewFeature lookups.
package webview.support;

public class FeatureFlag extends L0.c_2 {
    public FeatureFlag(String publicName, String internalName) {
        a = publicName;
        c.add(this);
    }

    // No WebView glue here: a feature is on only where the platform has it.
    public boolean isAvailableOnPlatform() {
        return false;
    }

    @Override
    public boolean a() {
        return isAvailableOnPlatform();
    }

    public boolean isEnabled() {
        return isAvailableOnPlatform();
    }
}
