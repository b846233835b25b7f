// Declaration of Lottie's BaseLayer animation registry (renamed internal): the member ListenerGroup calls.
package registry;

import sources.Notifier;

public class Registry {
    public void register(Notifier animation) {
    }
}
