// Declaration of Firebase datatransport's EventStore (renamed): no members called.
package s2;

public class c_2 {
}
