// Declaration of Lottie's AnimatablePathValue (renamed internal): only named as a type.
package app.host;

public class AppHost {
}
