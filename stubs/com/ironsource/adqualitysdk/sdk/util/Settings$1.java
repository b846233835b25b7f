// Declaration of an ironSource Ad Quality SDK internal (renamed, no public name): members as the first commit calls them, trivial bodies.
package com.ironsource.adqualitysdk.sdk.util;

import java.util.List;

import org.json.JSONObject;

public class Settings$1 extends MainThreadTask {
    public Settings$1(List listeners, JSONObject data) {
    }
}
