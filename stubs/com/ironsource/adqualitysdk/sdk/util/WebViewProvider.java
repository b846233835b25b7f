// Declaration of an ironSource Ad Quality SDK internal (renamed, no public name): members as the first commit calls them, trivial bodies.
package com.ironsource.adqualitysdk.sdk.util;

import android.view.View;

import java.util.List;

public interface WebViewProvider<V, A> {
    View getContentView(Object activity);

    void attachWebViewsTo(Object activity, List<V> list);
}
