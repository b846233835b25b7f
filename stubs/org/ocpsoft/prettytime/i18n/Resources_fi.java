// Declaration of org.ocpsoft.prettytime.i18n.Resources_fi (PrettyTime, not served here): its renamed format lambda as ResultMapper calls it.
package org.ocpsoft.prettytime.i18n;

public class Resources_fi {
    public static Object a(Resources_fi resources, l6.c_2 unit) {
        return null;
    }
}
