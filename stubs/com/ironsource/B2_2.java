// Declaration of an ironSource SDK internal (renamed, no public name): members as the first commit calls them.
package com.ironsource;

import android.view.View;
import android.widget.FrameLayout;

public class B2_2 {
    public static void O(B2_2 a, View view, FrameLayout.LayoutParams params) {
    }
}
