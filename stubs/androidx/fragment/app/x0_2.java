// Declaration of an androidx.fragment internal (a special-effects operation, renamed): members as the first commit calls them.
package androidx.fragment.app;

public class x0_2 {
    public Fragment c;
}
