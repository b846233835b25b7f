// Declaration of an ironSource Ad Quality SDK internal (renamed, no public name): members as the first commit calls them, trivial bodies.
package com.ironsource.adqualitysdk.sdk.util;

public final class TrackerRegistry {
    private static final TrackerRegistry instance = new TrackerRegistry();

    public static TrackerRegistry getInstance() {
        return instance;
    }

    public void register(ViewAttachListener listener) {
    }

    public void unregister(ViewAttachListener listener) {
    }
}
