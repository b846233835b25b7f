package testing;

import app.ads.AppBootstrap;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/** Each test starts like a new app process: Robolectric keeps static fields between tests, so the app's
 *  process-wide singletons that MyApplication builds only once per process are cleared before it runs. */
public final class FreshProcess implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        AppBootstrap.instance = null;
        AppBootstrap.clientConfig = null;
        try { // the download service's missions and folder (DownloadManagerService.getManager)
            java.lang.reflect.Field missions = us.shandian.giga.service.DownloadManagerService.class.getDeclaredField("manager");
            missions.setAccessible(true);
            missions.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
