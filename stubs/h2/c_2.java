// Declaration of Firebase datatransport's Priority (renamed): no members called.
package h2;

public class c_2 {
}
