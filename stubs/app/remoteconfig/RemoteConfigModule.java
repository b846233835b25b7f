// Declaration of a Firebase Remote Config internal (renamed) as StartupTask/TaskCompletionHandler call it: no server here, so a fetch brings nothing new and the defaults file in res serves.
package app.remoteconfig;

import android.content.Context;

/** RemoteConfigComponent: getManager() is the default ("firebase") FirebaseRemoteConfig. */
public final class RemoteConfigModule {
    private final Context context;
    private RemoteConfigManager manager;

    public RemoteConfigModule(Context context) {
        this.context = context;
    }

    public synchronized RemoteConfigManager getManager() {
        if (manager == null) manager = new RemoteConfigManager(context);
        return manager;
    }
}
