// Declaration of an ironSource SDK internal (renamed, no public name): its renamed lambda as Dispatcher calls it.
package com.ironsource;

public class ua {
    public static L2_2 b(ua target, boolean isFromVideoInterception) {
        return null;
    }
}
