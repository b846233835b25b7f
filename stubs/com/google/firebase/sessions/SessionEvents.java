// Declaration of a Firebase internal (renamed or not served here) that only dead library roles use: members as called, trivial bodies.
package com.google.firebase.sessions;

public final class SessionEvents {
    public static final Encoder SESSION_EVENT_ENCODER = new Encoder();

    public static final class Encoder {
        public String encode(SessionEvent event) {
            return "";
        }
    }
}
