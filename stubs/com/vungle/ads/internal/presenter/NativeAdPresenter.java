// Declaration of a Vungle SDK internal (not served here) that only dead library roles use: members as called, trivial bodies.
package com.vungle.ads.internal.presenter;

import android.content.DialogInterface;

public class NativeAdPresenter {
    public static void a(NativeAdPresenter presenter, DialogInterface dialog, int which) {
    }
}
