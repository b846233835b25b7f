// Declaration of a renamed androidx.webkit internal (an ApiFeature variant): members as the first commit calls them, trivial bodies.
package webview.support;

public class ParameterizedFeatureFlag extends FeatureFlag {
    public ParameterizedFeatureFlag(String publicName, String internalName, int kind) {
        super(publicName, internalName);
    }
}
