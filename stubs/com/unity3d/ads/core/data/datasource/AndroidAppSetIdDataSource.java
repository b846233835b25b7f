// Declaration of a Unity Ads SDK internal (not served here) that only dead library roles use: members as called, trivial bodies.
package com.unity3d.ads.core.data.datasource;

public class AndroidAppSetIdDataSource {
    public static void a(Object result, r5.l_2 continuation) {
    }
}
