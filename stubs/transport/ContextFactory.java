// Declaration of Firebase datatransport's CreationContextFactory (renamed): the constructor called.
package transport;

import android.content.Context;

public class ContextFactory {
    public ContextFactory(Context context, Clock clock) {
    }
}
