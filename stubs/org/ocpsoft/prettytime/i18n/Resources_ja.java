// Declaration of org.ocpsoft.prettytime.i18n.Resources_ja (PrettyTime, not served here): its renamed format lambda as ResultMapper calls it.
package org.ocpsoft.prettytime.i18n;

public class Resources_ja {
    public static Object a(Resources_ja resources, l6.c_2 unit) {
        return null;
    }
}
