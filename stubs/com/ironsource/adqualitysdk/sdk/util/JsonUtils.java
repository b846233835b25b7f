// Declaration of an ironSource Ad Quality SDK internal (renamed, no public name): members as the first commit calls them, trivial bodies.
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import org.json.JSONArray;

public final class JsonUtils {
    public static List toList(JSONArray array) {
        return null;
    }
}
