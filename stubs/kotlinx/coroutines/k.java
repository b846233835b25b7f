// Declaration of kotlinx-coroutines' CancellableContinuationImpl (internal to the library, renamed): members as the first commit calls them.
package kotlinx.coroutines;

public class k {
    public k(int resumeMode, Object delegate) {
    }

    public void s() {
    }

    public Object r() {
        return null;
    }

    public boolean l(Throwable cause) {
        return false;
    }

    public void resumeWith(Object result) {
    }
}
