// Declaration of an ironSource SDK internal (renamed, no public name): its renamed lambda as Dispatcher calls it.
package com.ironsource;

public class Zb {
    public static B_2 l(Zb target, C_2 event, I_2 profileId) {
        return null;
    }
}
