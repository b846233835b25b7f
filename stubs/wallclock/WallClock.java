// Declaration of a Firebase datatransport internal (renamed): no members called.
package wallclock;

public class WallClock {
}
