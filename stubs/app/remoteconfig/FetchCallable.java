// Declaration of a Firebase Remote Config internal (renamed) as StartupTask/TaskCompletionHandler call it: no server here, so a fetch brings nothing new and the defaults file in res serves.
package app.remoteconfig;

import app.refs.LongRef;

import java.util.concurrent.Callable;

/** The setConfigSettingsAsync callable: stores the minimum fetch interval. */
public final class FetchCallable implements Callable<Void> {
    public final int kind;
    public final RemoteConfigManager manager;
    public final LongRef interval;

    public FetchCallable(int kind, RemoteConfigManager manager, LongRef interval) {
        this.kind = kind;
        this.manager = manager;
        this.interval = interval;
    }

    @Override
    public Void call() {
        manager.settings.store.preferences.edit().putLong("minimum_fetch_interval_in_seconds", interval.value).apply();
        return null;
    }
}
