// Stand-in for com.google.firebase.remoteconfig.internal.ConfigContainer (Firebase, not served here): one set of config values.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONObject;

public final class ConfigContainer {
    public final JSONObject configs;

    public ConfigContainer(JSONObject configs) {
        this.configs = configs;
    }
}
