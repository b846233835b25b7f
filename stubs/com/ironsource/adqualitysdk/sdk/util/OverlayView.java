// Declaration of an ironSource Ad Quality SDK internal (renamed, no public name): members as the first commit calls them, trivial bodies.
package com.ironsource.adqualitysdk.sdk.util;

import android.content.Context;
import android.widget.RelativeLayout;

public class OverlayView extends RelativeLayout {
    public OverlayView(OverlayTouchTracker tracker, Context context) {
        super(context);
    }
}
