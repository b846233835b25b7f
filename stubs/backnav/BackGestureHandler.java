// Declaration of an androidx.activity back-navigation internal (renamed): no members called.
package backnav;

public class BackGestureHandler {
}
