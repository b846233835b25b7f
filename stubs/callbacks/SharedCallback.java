// Declaration of a renamed library callback type (no public name): no members called.
package callbacks;

public interface SharedCallback {
}
