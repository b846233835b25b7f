// Declaration of an ironSource Ad Quality SDK internal (renamed, no public name): members as the first commit calls them, trivial bodies.
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import org.json.JSONObject;

public class RequestSender {
    public RequestSender(String endpoint, String path, Storage storage) {
    }

    public void fetch(int count, Callback callback) {
    }

    public void dispatch(String id, MainThreadTask callback) {
    }

    public void discard(String id) {
    }

    public void setListener(Listener listener) {
    }

    public static EventData parse(JSONObject json) {
        return null;
    }

    public interface Callback {
        void onBatch(List<EventData> events);
    }

    public interface Listener {
        void onCount(int count);
    }
}
