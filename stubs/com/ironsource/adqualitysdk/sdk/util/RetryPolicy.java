// Declaration of an ironSource Ad Quality SDK internal (renamed, no public name): members as the first commit calls them, trivial bodies.
package com.ironsource.adqualitysdk.sdk.util;

import org.json.JSONObject;

public class RetryPolicy {
    public RetryPolicy(int limit) {
    }

    public boolean isExpired(JSONObject event) {
        return false;
    }
}
