/*
 * Two overloads of a pass a WebView and script straight to JsBridge, with no checks or state of
 * their own.
 */
package com.iab.omid.library.vungle.utils;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import bridge.InjectionCallback;
import bridge.JsBridge;

import java.util.Set;

public class i_2 {

    public void a(@NonNull WebView webView, @NonNull String script) {
        JsBridge.inject(webView, script);
    }

    /**
     * Also passes the required message names and the callback on to injectWithCallback.
     */
    public void a(@NonNull WebView webView, @NonNull String script,
            @NonNull Set<String> requiredMessages, @NonNull InjectionCallback callback) {
        JsBridge.injectWithCallback(webView, script, requiredMessages, callback);
    }
}
