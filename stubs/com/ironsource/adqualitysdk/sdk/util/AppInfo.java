// Declaration of an ironSource Ad Quality SDK internal (renamed, no public name): members as the first commit calls them, trivial bodies.
package com.ironsource.adqualitysdk.sdk.util;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class AppInfo {
    public int getBatchLimit() {
        return 0;
    }

    public int getBatchSize() {
        return 0;
    }

    public String getInstallKey() {
        return null;
    }

    public String getSessionId() {
        return null;
    }

    public JSONObject getSessionInfo() {
        return null;
    }

    public Collection<String> getExcludedEvents() {
        return Collections.emptyList();
    }

    public List<String> getKeysToRemove() {
        return Collections.emptyList();
    }
}
