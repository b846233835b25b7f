// Declaration of an androidx.fragment internal (FragmentTransition's platform impl, renamed): members as the first commit calls them.
package androidx.fragment.app;

public class m0_2 {
    public static Object a;
}
