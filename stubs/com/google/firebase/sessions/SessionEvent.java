// Declaration of a Firebase internal (renamed or not served here) that only dead library roles use: members as called, trivial bodies.
package com.google.firebase.sessions;

public class SessionEvent {
}
