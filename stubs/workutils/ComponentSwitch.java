// Declaration of a renamed WorkManager internal (PackageManagerHelper): members as the first commit calls them, trivial bodies.
package workutils;

import android.content.Context;

public final class ComponentSwitch {
    public static void setEnabled(Context context, Class klass, boolean enabled) {
    }
}
