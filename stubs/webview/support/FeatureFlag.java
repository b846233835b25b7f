// Declaration of a renamed androidx.webkit internal (ApiFeature): members as the first commit calls them, trivial bodies.
package webview.support;

public class FeatureFlag {
    public FeatureFlag(String publicName, String internalName) {
    }

    // No WebView glue here: a feature is on only where the platform has it.
    public boolean isAvailableOnPlatform() {
        return false;
    }

    public boolean isEnabled() {
        return isAvailableOnPlatform();
    }
}
