// Declaration of an ironSource Ad Quality SDK internal (renamed, no public name): members as the first commit calls them, trivial bodies.
package com.ironsource.adqualitysdk.sdk.util;

public final class Keys {
    // The key names were hidden strings; their values are not in the tree.
    public static String VERSION;
    public static String NAME;
    public static String ID;
    public static String REPEATED_ATTACH;
}
