// Declaration of a Firebase datatransport internal (renamed): no members called.
package scheduling;

public class EventScheduler {
}
