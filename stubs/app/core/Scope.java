// Declaration of Lottie's LottieComposition (renamed internal): only named as a type.
package app.core;

public class Scope {
}
