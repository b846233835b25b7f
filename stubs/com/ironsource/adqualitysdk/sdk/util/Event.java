// Declaration of an ironSource Ad Quality SDK internal (renamed, no public name): members as the first commit calls them, trivial bodies.
package com.ironsource.adqualitysdk.sdk.util;

import org.json.JSONObject;

public class Event implements Comparable<Event> {
    public Event(EventData data) {
    }

    public String getName() {
        return null;
    }

    public void setName(String name) {
    }

    public String getId() {
        return null;
    }

    public String getEventType() {
        return null;
    }

    public void setSession(JSONObject session) {
    }

    public JSONObject toJson() {
        return null;
    }

    @Override
    public int compareTo(Event other) {
        return 0;
    }
}
