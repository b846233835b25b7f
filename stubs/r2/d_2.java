// Declaration of Firebase datatransport's BackendRegistry (renamed): no members called.
package r2;

public class d_2 {
}
