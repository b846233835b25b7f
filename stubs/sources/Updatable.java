// Declaration of Lottie's BaseKeyframeAnimation.AnimationListener (renamed internal).
package sources;

public interface Updatable {
    void update();
}
