// Declaration of androidx.lifecycle.ViewModelProvider.Factory as a renamed dead role sees it: create = a.
package androidx.lifecycle;

public interface Z_2 {
    X_2 a(kotlin.jvm.internal.e_2 modelClass, l0.c_2 extras);
}
