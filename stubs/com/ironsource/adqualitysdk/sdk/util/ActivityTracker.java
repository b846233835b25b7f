// Declaration of an ironSource Ad Quality SDK internal (renamed, no public name): members as the first commit calls them, trivial bodies.
package com.ironsource.adqualitysdk.sdk.util;

import android.content.Context;

public class ActivityTracker {
    public ActivityTracker(Context context) {
    }

    public Session getSession() {
        return null;
    }

    public void reset() {
    }

    public static class Session {
        public String getId() {
            return null;
        }

        public void addConnectionListener(ConnectionListener listener) {
        }

        public void removeConnectionListener(ConnectionListener listener) {
        }
    }
}
