// Declaration of a Mintegral SDK internal (not served here) that only dead library roles use: members as called, trivial bodies.
package com.mbridge.msdk.config.component.vc;

public class VCCpt {
    public static void g(VCCpt cpt) {
    }
}
