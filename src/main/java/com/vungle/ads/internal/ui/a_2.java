package com.vungle.ads.internal.ui;

import app.ads.AppBootstrap;
import app.ads.StartupTask;

import com.tortatia.mutils.ClientConfig;
import com.tortatia.mutils.MainLoadingActivity;

/** Merged callback group (target, kind): kind 2 = the start-up config arrived (null: none could be read). */
public final class a_2 {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onConfigLoaded(ClientConfig config) {
        MainLoadingActivity act = (MainLoadingActivity) target;
        // Without a config the app is not live: StartupTask takes its "not live" path.
        AppBootstrap.clientConfig = config != null ? config : new ClientConfig();
        if (act.resumed) {
            act.runOnUiThread(new StartupTask(act, 0));
        } else {
            act.pendingSetup = true;
        }
    }

    // kind 4: appends the data (script text) of the element's DataNodes to the StringBuilder target.
    public void appendScriptData(org.jsoup.nodes.Element element) {
        StringBuilder sb = (StringBuilder) target;
        element.traverse((node, depth) -> {
            if (node instanceof org.jsoup.nodes.DataNode) sb.append(((org.jsoup.nodes.DataNode) node).getWholeData());
        });
    }
}
