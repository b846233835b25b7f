// Declaration of a renamed WorkManager internal (SystemForegroundDispatcher): members as the first commit calls them, trivial bodies.
package constraints;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ConstraintWatcher {
    public final Object lock = new Object();
    public final Map specsById = new HashMap();
    public final Set trackedSpecs = new HashSet();
    public Listener listener;

    public interface Listener {
        void update(Collection specs);
    }
}
