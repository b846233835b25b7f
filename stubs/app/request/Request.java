// Declaration of Lottie's BaseLayer (renamed internal): only named as a type.
package app.request;

public class Request {
}
