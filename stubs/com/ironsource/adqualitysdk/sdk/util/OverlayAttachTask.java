// Declaration of an ironSource Ad Quality SDK internal (renamed, no public name): members as the first commit calls them, trivial bodies.
package com.ironsource.adqualitysdk.sdk.util;

import android.view.View;
import android.view.ViewGroup;

public class OverlayAttachTask implements Runnable {
    public OverlayAttachTask(ViewGroup group, OverlayView overlay, View.OnLayoutChangeListener listener) {
    }

    @Override
    public void run() {
    }
}
