// Declaration of an ironSource Ad Quality SDK internal (renamed, no public name): members as the first commit calls them, trivial bodies.
package com.ironsource.adqualitysdk.sdk.util;

import android.app.Activity;
import android.webkit.WebView;

import java.util.List;

import org.json.JSONObject;

public abstract class BaseTracker implements WebViewProvider<WebView, Activity> {
    public BaseTracker(SdkContext context) {
    }

    public void attachActivity(Object activity, String whiteList) {
    }

    public void detach(Object activity) {
    }

    public void applyConfig(BaseConfig config) {
    }

    public void attachWithDetails(JSONObject details, Activity activity, String whiteList) {
    }

    public abstract LifecycleController createHelper();

    public abstract WebViewProvider<WebView, Activity> asWebViewProvider();

    public static class BaseConfig {
        public List<String> viewFilters;

        public void setSource(String source) {
        }

        public void setFilters(List<String> filters) {
            viewFilters = filters;
        }

        public void setScanEnabled(boolean enabled) {
        }

        public void setAutoStart(boolean enabled) {
        }

        public void setMonitorEnabled(boolean enabled) {
        }

        public void setCaptureEnabled(boolean enabled) {
        }

        public void setLoggingEnabled(boolean enabled) {
        }

        public void setReportingEnabled(boolean enabled) {
        }

        public void setSamplingEnabled(boolean enabled) {
        }

        public void setDebugEnabled(boolean enabled) {
        }

        public void setRules(List rules) {
        }
    }
}
