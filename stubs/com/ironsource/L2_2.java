// Declaration of an ironSource SDK internal (renamed, no public name): its renamed lambda as Dispatcher calls it.
package com.ironsource;

public class L2_2 {
    public static B_2 l(L2_2 target, C_2 event, I_2 profileId) {
        return null;
    }
}
