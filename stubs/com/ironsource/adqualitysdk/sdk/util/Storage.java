// Declaration of an ironSource Ad Quality SDK internal (renamed, no public name): members as the first commit calls them, trivial bodies.
package com.ironsource.adqualitysdk.sdk.util;

import android.content.Context;

public class Storage {
    public Storage(Context context, String folder, String file) {
    }

    public String get(String key) {
        return null;
    }

    public void put(String key, String value) {
    }

    public interface Listener {
    }
}
