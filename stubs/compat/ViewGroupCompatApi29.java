// Declaration of a library internal (renamed or not served here) that only a dead library role of AppUtils uses: members as called.
package compat;

import android.view.ViewGroup;

/** androidx.transition ViewGroupUtils on API 29+: suppressLayout. */
public final class ViewGroupCompatApi29 {
    public static void setLayoutTransitionsApi29(ViewGroup parent, boolean suppress) {
        parent.suppressLayout(suppress);
    }
}
