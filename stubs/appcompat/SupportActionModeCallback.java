// Declaration of AppCompat's AppCompatCallback (renamed): members as the first commit calls them.
package appcompat;

import actionmode.ActionMode;

public interface SupportActionModeCallback {
    void onSupportActionModeFinished(ActionMode mode);
}
