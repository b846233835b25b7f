// Declaration of the nononsense file picker's file row holder (renamed): the fields MultiViewAdapter mode 0 fills.
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class FileViewHolder extends RecyclerView.ViewHolder {
    public Object item;
    public View iconView;
    public TextView nameView;

    public FileViewHolder(View view) {
        super(view);
    }
}
