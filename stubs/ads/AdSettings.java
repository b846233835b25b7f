// Declaration of a renamed ad SDK internal (settings map): members as the first commit calls them, trivial bodies.
package ads;

import java.util.HashMap;

public class AdSettings {
    public HashMap values = new HashMap();
}
