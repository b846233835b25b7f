// Declaration of the nononsense file picker's header row holder (renamed): the view MultiViewAdapter mode 0 fills.
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class HeaderViewHolder extends RecyclerView.ViewHolder {
    public TextView headerText;

    public HeaderViewHolder(View view) {
        super(view);
    }
}
