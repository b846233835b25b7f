// Stand-in for com.google.firebase.remoteconfig.internal.ConfigCacheClient (Firebase, not served here): holds one config set in memory.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONObject;

public final class ConfigCacheClient {
    private ConfigContainer container;

    public synchronized void put(JSONObject configs) {
        container = new ConfigContainer(configs);
    }

    public synchronized ConfigContainer getBlocking() {
        return container;
    }
}
