// Declaration of an ironSource Ad Quality SDK internal (renamed, no public name): members as the first commit calls them, trivial bodies.
package com.ironsource.adqualitysdk.sdk.util;

import android.view.MotionEvent;
import android.view.View;

public class TouchDispatcher {
    public interface TouchListener {
        boolean onTouch(TouchDispatcher owner, View view, MotionEvent event);
    }
}
