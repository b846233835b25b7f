// Declaration of a Firebase Remote Config internal (renamed) as StartupTask/TaskCompletionHandler call it: no server here, so a fetch brings nothing new and the defaults file in res serves.
package app.remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

/** fetchAndActivate: after the fetch, activate. */
public final class ActivateListener implements SuccessContinuation<Object, Boolean> {
    public final RemoteConfigManager manager;

    public ActivateListener(RemoteConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public Task<Boolean> then(Object result) {
        return manager.activate();
    }
}
