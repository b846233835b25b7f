// Declaration of an androidx.fragment transition target (renamed internal): DeferredTask only takes it as a parameter.
package views;

public class ViewTarget {
}
