// Declaration of kotlin.Result's box (stdlib internal, renamed): holds a value or a Failures.Failure.
package results;

public final class ResultBox {
    private final Object value;

    public ResultBox(Object value) {
        this.value = value;
    }

    public Object unbox() {
        return value;
    }
}
