// Declaration of an ironSource Ad Quality SDK internal (renamed, no public name): members as the first commit calls them, trivial bodies.
package com.ironsource.adqualitysdk.sdk.util;

public class NetworkConfig {
    public String getName() {
        return null;
    }

    public Converters.Converter getConverter() {
        return null;
    }

    public ConnectorInfo getConnectorInfo() {
        return null;
    }
}
