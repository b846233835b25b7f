// Declaration of an ironSource Ad Quality SDK internal (renamed, no public name): members as the first commit calls them, trivial bodies.
package com.ironsource.adqualitysdk.sdk.util;

import android.content.Context;

import java.util.List;

public class Connector {
    public Connector(Context context, ConnectorSource source, AdListenerRegistry registry, DataStore store, ConnectorInfo info) {
    }

    public String getName() {
        return null;
    }

    public String getVersion() {
        return null;
    }

    public String getNetworkName() {
        return null;
    }

    public String getDescription() {
        return null;
    }

    public String getMinSdkVersion() {
        return null;
    }

    public String getMinVersion() {
        return null;
    }

    public String getMaxVersion() {
        return null;
    }

    public void destroy() {
    }

    public void onEvent(String name, List<Object> data) {
    }
}
