// Declaration of Firebase datatransport's Clock (renamed): no members called.
package transport;

public interface Clock {
}
