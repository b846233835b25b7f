// Declaration of androidx.lifecycle.LifecycleRegistry as a renamed dead role takes it: no members called.
package androidx.lifecycle;

public class x_2 {
}
