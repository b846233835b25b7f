package app.consent;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import com.galmeVia.videodownloadermastersaver.newui.HomeActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    /** Start-up (StartupTask mode 0, live config) grants the four Consent Mode types and hands them to Analytics. */
    @Test
    public void startupGrantsAllConsentTypes() {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());
        analytics.a.consent = null;
        Robolectric.buildActivity(HomeActivity.class).setup();
        Ui.waitFor(() -> analytics.a.consent != null);
        Bundle consent = analytics.a.consent;
        assertEquals(4, consent.size());
        for (String key : new String[] {"ad_storage", "analytics_storage", "ad_user_data", "ad_personalization"}) {
            assertEquals(key, "granted", consent.getString(key));
        }
    }
}
