package callbacks;

import com.galmeVia.videodownloadermastersaver.AppListUpdater;
import com.galmeVia.videodownloadermastersaver.Applive;
import com.galmeVia.videodownloadermastersaver.ListAppActivity;
import com.google.gson.Gson;

import java.io.IOException;

import app.dispatch.OpRunnable;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** Answer of the "more apps" request: the parsed list is shown (AppListUpdater), a failure shows the empty view (OpRunnable 24). */
public final class RequestCallback implements Callback {
    public final ListAppActivity activity;
    public final int kind;

    public RequestCallback(ListAppActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call call, Response response) {
        try (Response r = response) {
            Applive appLive = new Gson().fromJson(r.body().string(), Applive.class);
            if (!r.isSuccessful() || appLive == null || appLive.apps == null || appLive.apps.size() < 3) {
                onFailure(call, new IOException("HTTP " + r.code()));
                return;
            }
            activity.runOnUiThread(new AppListUpdater(activity, appLive));
        } catch (Exception e) {
            onFailure(call, new IOException(e));
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(new OpRunnable(activity, 24));
    }
}
