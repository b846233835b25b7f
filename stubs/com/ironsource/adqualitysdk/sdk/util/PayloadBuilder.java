// Declaration of an ironSource Ad Quality SDK internal (renamed, no public name): members as the first commit calls them, trivial bodies.
package com.ironsource.adqualitysdk.sdk.util;

import org.json.JSONObject;

public final class PayloadBuilder {
    public static JSONObject build(String value, ConnectorManager manager, boolean condition, Object options) {
        return null;
    }
}
