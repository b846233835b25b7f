// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase, not served here): logs nothing; keeps the consent it is given.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdn;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final zzdn a = new zzdn();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
    }
}
