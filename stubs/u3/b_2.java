// Declaration of Crashlytics' AnalyticsEventLogger (renamed): logEvent = g.
package u3;

import android.os.Bundle;

public interface b_2 {
    void g(Bundle params);
}
