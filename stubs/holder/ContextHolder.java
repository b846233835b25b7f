// Declaration of a library internal (renamed, no public name) that only a dead library role of CallbackHandler uses: members as called, trivial bodies.
package holder;

import android.content.Context;

public class ContextHolder {
    public ContextHolder(Context context, int kind) {
    }
}
