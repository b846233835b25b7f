package webview.support;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.util.ServiceLocator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeatureTest {
    /** androidx.webkit feature checks: platform features (API 33+) are on, WebView-APK-only ones off, unknown names rejected. */
    @Test
    public void reportsFeatureSupport() {
        assertTrue(new AlgorithmicDarkeningFeature().isEnabled());
        assertTrue(ServiceLocator.isFeatureEnabled("ALGORITHMIC_DARKENING"));
        assertFalse(ServiceLocator.isFeatureEnabled("MULTI_PROCESS"));
        assertFalse(new ProcessModeFeature("PROFILE", "PROFILE", 1).isEnabled());
        assertThrows(RuntimeException.class, () -> ServiceLocator.isFeatureEnabled("NO_SUCH_FEATURE"));
    }
}
