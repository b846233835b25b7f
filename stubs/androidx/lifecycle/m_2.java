// Declaration of androidx.lifecycle.Lifecycle.Event as a renamed dead role takes it: no members called.
package androidx.lifecycle;

public class m_2 {
}
