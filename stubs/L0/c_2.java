// Declaration of androidx.webkit's ApiFeature (renamed internal; androidx.webkit not served): a named feature and its two support checks (framework a(), WebView APK b(): none here); webview.support.FeatureFlag extends it.
package L0;

import java.util.HashSet;
import java.util.Set;

public class c_2 {
    public static final Set<c_2> c = new HashSet<>();
    public String a;

    public boolean a() {
        return false;
    }

    public boolean b() {
        return false;
    }
}
