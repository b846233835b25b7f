// Declaration of a Firebase Remote Config internal (renamed) as StartupTask/TaskCompletionHandler call it: no server here, so a fetch brings nothing new and the defaults file in res serves.
package app.components;

import android.content.Context;

import app.remoteconfig.RemoteConfigModule;

/** FirebaseApp component container: initialize(context) is FirebaseApp.initializeApp. */
public final class ComponentContainer {
    private static final ComponentContainer INSTANCE = new ComponentContainer();
    private RemoteConfigModule remoteConfig;
    private Context context;

    public static ComponentContainer getInstance() {
        return INSTANCE;
    }

    public static void initialize(Context context) {
        INSTANCE.context = context.getApplicationContext();
        INSTANCE.remoteConfig = null;
    }

    public synchronized Object get(Class<?> cls) {
        if (cls != RemoteConfigModule.class) return null;
        if (remoteConfig == null) remoteConfig = new RemoteConfigModule(context);
        return remoteConfig;
    }
}
