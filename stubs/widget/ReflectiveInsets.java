// Declaration of a renamed AppCompat internal (ViewUtils reflection cache): members as the first commit calls them, trivial bodies.
package widget;

import java.lang.reflect.Method;

public final class ReflectiveInsets {
    public static boolean methodLookedUp;
    public static Method computeFitSystemWindowsMethod;
}
