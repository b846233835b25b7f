// Declaration of an androidx.activity internal (a ComponentActivity bridge, renamed): members as the first commit calls them.
package androidx.activity;

public class t_2 {
    public static void a(t_2 owner) {}
}
