// Declaration of androidx.lifecycle.SavedStateViewModelFactory as a renamed dead role sees it: lifecycle d, registry e.
package androidx.lifecycle;

public abstract class V_2 implements Z_2 {
    public Object d;
    public Object e;
}
