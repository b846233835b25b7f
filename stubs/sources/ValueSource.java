// Declaration of a renamed library type (no public name): no members called.
package sources;

public class ValueSource {
}
