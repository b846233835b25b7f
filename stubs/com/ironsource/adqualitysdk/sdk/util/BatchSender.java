// Declaration of an ironSource Ad Quality SDK internal (renamed, no public name): members as the first commit calls them, trivial bodies.
package com.ironsource.adqualitysdk.sdk.util;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

public class BatchSender {
    public BatchSender(Context context, Environment environment, int launchCount, String installId, String server) {
    }

    public SdkInfo getSdkInfo() {
        return null;
    }

    public void send(String event, JSONObject data, JSONObject options, String sessionId, Settings$7 callback) {
    }

    public void sendBatch(JSONArray events, String sessionId, Settings$2 callback) {
    }

    public static class SdkInfo {
        public String getAppKey() {
            return null;
        }
    }
}
