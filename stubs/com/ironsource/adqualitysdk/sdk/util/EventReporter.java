// Declaration of an ironSource Ad Quality SDK internal (renamed, no public name): members as the first commit calls them, trivial bodies.
package com.ironsource.adqualitysdk.sdk.util;

public class EventReporter {
    public void reportConnectorStatus(String network, ReportTypes.ConnectorStatus status) {
    }

    public void reportConnectorFailure(String network, ReportTypes.ConnectorFailure failure) {
    }

    public void startTracking(String network) {
    }

    public boolean hasLoadedConnector() {
        return false;
    }

    public void release() {
    }
}
