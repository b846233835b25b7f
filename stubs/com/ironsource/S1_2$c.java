// Declaration of an ironSource SDK internal (renamed, no public name): members as the first commit calls them.
package com.ironsource;

public class S1_2$c {
    public static void b(S1_2 a, String s, S1_2.d_2 d) {
    }
}
