// Declaration of the nononsense file picker's AbstractFilePickerFragment internals (renamed): members as MultiViewAdapter mode 0 calls them.
package app.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

public class FileBrowser {
    public final Set<Object> checkedItems = new HashSet<>();
    public final Set<CheckableFileViewHolder> checkedHolders = new HashSet<>();

    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public boolean isCheckable(Object file) {
        return false;
    }
}
