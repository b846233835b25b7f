// Declaration of the nononsense file picker's checkable row holder (renamed): the check box MultiViewAdapter mode 0 sets.
package app.ui.adapter;

import android.view.View;
import android.widget.CheckBox;

public class CheckableFileViewHolder extends FileViewHolder {
    public CheckBox checkBox;

    public CheckableFileViewHolder(View view) {
        super(view);
    }
}
