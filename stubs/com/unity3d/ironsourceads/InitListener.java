// Declaration of a Unity Ads / LevelPlay SDK type (not served here) that only dead library roles use: members as called, trivial bodies.
package com.unity3d.ironsourceads;

public interface InitListener {
}
