// Declaration of an ironSource Ad Quality SDK internal (renamed, no public name): members as the first commit calls them, trivial bodies.
package com.ironsource.adqualitysdk.sdk.util;

public final class LifecycleRegistry {
    private static final LifecycleRegistry instance = new LifecycleRegistry();

    public static LifecycleRegistry getInstance() {
        return instance;
    }

    public void registerCallback(ActivityCallback callback) {
    }

    public void add(LifecycleDelegate delegate) {
    }

    public void remove(LifecycleDelegate delegate) {
    }
}
