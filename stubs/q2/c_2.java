// Declaration of Firebase datatransport's WorkScheduler (renamed): no members called.
package q2;

public class c_2 {
}
