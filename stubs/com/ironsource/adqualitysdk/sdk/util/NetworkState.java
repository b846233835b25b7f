// Declaration of an ironSource Ad Quality SDK internal (renamed, no public name): members as the first commit calls them, trivial bodies.
package com.ironsource.adqualitysdk.sdk.util;

public final class NetworkState {
    private static final NetworkState instance = new NetworkState();

    public static NetworkState getInstance() {
        return instance;
    }

    public boolean shouldLoadAllNetworks() {
        return false;
    }

    public boolean isReadyToLoad() {
        return false;
    }

    public long getLoadDelay() {
        return 0L;
    }

    public boolean isDelayEnabled() {
        return false;
    }

    public String getServer() {
        return null;
    }

    public boolean isAvailable() {
        return false;
    }

    public AppInfo getAppInfo() {
        return null;
    }

    public void registerListener(NetworkCallback callback) {
    }

    public boolean isAllowed(String eventType, String appKey) {
        return false;
    }
}
