// Declaration of an ironSource Ad Quality SDK internal (renamed, no public name): members as the first commit calls them, trivial bodies.
package com.ironsource.adqualitysdk.sdk.util;

public class TouchState {
    public TouchState(int x, int y, long downTime, long eventTime) {
    }
}
