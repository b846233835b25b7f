// Declaration of a renamed ad-cache internal (loaded-ad registry): members as the first commit calls them, trivial bodies.
package adcache;

import java.util.HashMap;
import java.util.Map;

import admodel.AdEntry;

public class AdRegistry {
    public final Map<String, AdEntry> loadedAds = new HashMap<>();
}
