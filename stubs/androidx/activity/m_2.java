// Declaration of an androidx.activity internal (ComponentActivity's fully-drawn reporter, renamed): members as the first commit calls them.
package androidx.activity;

public class m_2 {
    public Runnable b;
}
