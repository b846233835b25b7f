// Declaration of androidx.lifecycle.ViewModel as a renamed dead role sees it: clear = a.
package androidx.lifecycle;

public class X_2 {
    public void a() {
    }
}
