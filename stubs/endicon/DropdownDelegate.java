// Declaration of Material's dropdown-menu end-icon delegate (renamed internal): members as OpRunnable mode 11 uses them.
package endicon;

import android.widget.AutoCompleteTextView;

public class DropdownDelegate {
    public AutoCompleteTextView autoCompleteView;
    public boolean popupShowing;

    public void setPopupIcon(boolean showing) {
    }
}
