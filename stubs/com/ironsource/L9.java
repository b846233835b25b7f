// Declaration of an ironSource SDK internal (renamed, no public name): members as the first commit calls them.
package com.ironsource;

import com.unity3d.ironsourceads.InitListener;

public class L9 {
    public static void b(InitListener listener) {
    }

    public static void c(com.unity3d.ironsourceads.InitRequest request, android.content.Context context, InitListener listener) {
    }

    public static void d(ce a, InitListener listener, ce b) {
    }
}
