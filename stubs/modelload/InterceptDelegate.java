// Declaration of a renamed Glide internal (ModelLoader): members as the first commit calls them, trivial bodies.
package modelload;

public interface InterceptDelegate {
}
