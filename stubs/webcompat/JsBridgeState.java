// Declaration of a renamed androidx.webkit internal (a static flag read at class init): members as the first commit calls them, trivial bodies.
package webcompat;

public final class JsBridgeState {
    public static boolean ready;
}
