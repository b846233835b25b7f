// Declaration of Lottie's BaseKeyframeAnimation (renamed internal): keeps its listeners.
package sources;

import java.util.ArrayList;
import java.util.List;

public abstract class Notifier {
    public final List<Updatable> listeners = new ArrayList<>();

    public void addListener(Updatable listener) {
        listeners.add(listener);
    }
}
