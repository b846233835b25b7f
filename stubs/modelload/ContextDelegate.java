// Declaration of a renamed Glide internal (context-bound model loader): members as the first commit calls them, trivial bodies.
package modelload;

import android.content.Context;

public class ContextDelegate implements InterceptDelegate {
    public ContextDelegate(Context context, int kind) {
    }
}
