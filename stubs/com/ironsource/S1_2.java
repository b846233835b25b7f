// Declaration of an ironSource SDK internal (renamed, no public name): members as the first commit calls them.
package com.ironsource;

public class S1_2 {
    public static class d_2 {
    }
}
