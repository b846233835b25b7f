// Declaration of the injected "mod info" popup's entry point (not Google code) that HomeActivity calls: it shows nothing.
package com.google.android.gms;

import android.content.Context;

public final class activity {
    public static void onCreate(Context context) {
    }
}
