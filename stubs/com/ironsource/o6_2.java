// Declaration of an ironSource SDK internal (renamed, no public name): its renamed lambda as Dispatcher calls it.
package com.ironsource;

public class o6_2 {
    public static B_2 b(o6_2 target, C_2 event, I_2 profileId) {
        return null;
    }
}
