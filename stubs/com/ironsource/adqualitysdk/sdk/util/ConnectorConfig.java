// Declaration of an ironSource Ad Quality SDK internal (renamed, no public name): members as the first commit calls them, trivial bodies.
package com.ironsource.adqualitysdk.sdk.util;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ConnectorConfig {
    public static Map<String, List<NetworkConfig>> getNetworkGroups() {
        return null;
    }

    public static List<NetworkConfig> getNetworks() {
        return Collections.emptyList();
    }

    public static List<String> getNetworkKeys() {
        return Collections.emptyList();
    }

    public static NetworkConfig getDefaultNetwork() {
        return null;
    }

    public static String getDefaultNetworkKey() {
        return null;
    }
}
