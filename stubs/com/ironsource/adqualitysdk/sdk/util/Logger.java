// Declaration of an ironSource Ad Quality SDK internal (renamed, no public name): members as the first commit calls them, trivial bodies.
package com.ironsource.adqualitysdk.sdk.util;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

public final class Logger {
    private static final Logger instance = new Logger();

    public static Logger getInstance() {
        return instance;
    }

    public ISAdQualityLogLevel getLogLevel() {
        return ISAdQualityLogLevel.ERROR;
    }

    public boolean isDebugMode() {
        return false;
    }

    public boolean isEnabled() {
        return false;
    }

    public static Settings getSettings(Logger logger) {
        return null;
    }

    public static ConnectorManager getConnectorManager(Logger logger) {
        return null;
    }

    public static Object getPayloadData(Logger logger) {
        return null;
    }

    public static Object getBuilderOptions(Logger logger) {
        return null;
    }
}
