// Declaration of a Firebase datatransport internal (renamed): no members called.
package uptime;

public class UptimeClock {
}
