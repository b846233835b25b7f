// Declaration of a Firebase Remote Config internal (renamed) as StartupTask/TaskCompletionHandler call it: no server here, so a fetch brings nothing new and the defaults file in res serves.
package app.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import app.configfetch.RemoteConfigSettings;
import app.tasks.IdentityContinuation;
import configs.ParameterHandler;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.util.concurrent.Executor;

/** FirebaseRemoteConfig: setDefaults(xml) is setDefaultsAsync, activate() makes the fetched values active. */
public final class RemoteConfigManager {
    public final Context context;
    public final Executor executor = IdentityContinuation.INSTANCE;
    public final RemoteConfigSettings settings;
    public final ParameterHandler handler = new ParameterHandler(executor);

    public RemoteConfigManager(Context context) {
        this.context = context;
        settings = new RemoteConfigSettings(context);
    }

    public void setDefaults(int xmlResId) {
        JSONObject values = new JSONObject();
        try (XmlResourceParser parser = context.getResources().getXml(xmlResId)) {
            String tag = null;
            String key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) tag = parser.getName();
                else if (event == XmlPullParser.END_TAG) tag = null;
                else if (event == XmlPullParser.TEXT && "key".equals(tag)) key = parser.getText();
                else if (event == XmlPullParser.TEXT && "value".equals(tag) && key != null) values.put(key, parser.getText());
            }
        } catch (Exception e) {
            throw new IllegalStateException("remote config defaults", e);
        }
        handler.defaultsCache.put(values);
    }

    public Task<Boolean> activate() {
        JSONObject fetched = settings.fetched;
        if (fetched == null) return Tasks.forResult(false);
        handler.activatedCache.put(fetched);
        settings.fetched = null;
        return Tasks.forResult(true);
    }
}
