// Stand-in for androidx.viewpager2.adapter.FragmentViewHolder (AndroidX, not served here): a page container for one fragment.
package androidx.viewpager2.adapter;

import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentViewHolder extends RecyclerView.ViewHolder {
    FragmentViewHolder(FrameLayout container) { super(container); }

    FrameLayout getContainer() { return (FrameLayout) itemView; }
}
