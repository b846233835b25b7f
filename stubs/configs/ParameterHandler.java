// Declaration of a Firebase Remote Config internal (renamed) as StartupTask/TaskCompletionHandler call it: no server here, so a fetch brings nothing new and the defaults file in res serves.
package configs;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Executor;

/** ConfigGetParameterHandler: the activated and default values, and the update listeners. */
public final class ParameterHandler {
    public final ConfigCacheClient activatedCache = new ConfigCacheClient();
    public final ConfigCacheClient defaultsCache = new ConfigCacheClient();
    public final Set<Object> listeners = new LinkedHashSet<>();
    public final Executor executor;

    public ParameterHandler(Executor executor) {
        this.executor = executor;
    }
}
