// Declaration of AppCompat's TwilightManager.TwilightState (renamed internal): no members called.
package daylight;

public class DaylightState {
}
