// Declaration of an ironSource SDK internal (renamed, no public name): members as the first commit calls them.
package com.ironsource;

import android.app.Activity;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

public class Va {
    public static void g(Activity activity, Va va, String s) {
    }

    public static void e(Va va, LevelPlayAdError error, LevelPlayAdInfo info) {
    }
}
