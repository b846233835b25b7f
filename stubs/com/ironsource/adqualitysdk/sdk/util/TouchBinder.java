// Declaration of an ironSource Ad Quality SDK internal (renamed, no public name): members as the first commit calls them, trivial bodies.
package com.ironsource.adqualitysdk.sdk.util;

import android.view.View;

public final class TouchBinder {
    public static void bind(View view, TouchDispatcher.TouchListener listener) {
    }
}
