// Declaration of Lottie's LottieDrawable (renamed internal): only named as a type.
package app.core;

public class ScreenOwner {
}
