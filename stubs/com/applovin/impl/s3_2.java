// Declaration of an AppLovin SDK internal (renamed or not served here) that only dead library roles use: members as called, trivial bodies.
package com.applovin.impl;

import android.view.View;

import java.util.List;

public class s3_2 {
    public static void d(s3_2 a, String s, Runnable r) {
    }

    public static void g(s3_2 a, View view, List<String> list) {
    }
}
