// Declaration of a renamed androidx.core internal (WindowInsetsAnimationCompat): members as the first commit calls them, trivial bodies.
package androidx.core.view;

public class t0_2 {
}
