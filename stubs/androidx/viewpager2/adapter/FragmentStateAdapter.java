// Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter (AndroidX, not served here): creates each page's fragment once and adds it into the page container.
package androidx.viewpager2.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import java.util.HashMap;

public abstract class FragmentStateAdapter extends RecyclerView.Adapter<FragmentViewHolder> {
    private final FragmentManager fragmentManager;
    private final HashMap<Long, Fragment> fragments = new HashMap<>();

    public FragmentStateAdapter(FragmentActivity fragmentActivity) { this(fragmentActivity.getSupportFragmentManager()); }

    public FragmentStateAdapter(FragmentManager fragmentManager) { this.fragmentManager = fragmentManager; }

    public abstract Fragment createFragment(int position);

    @Override public long getItemId(int position) { return position; }

    @Override public final FragmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setId(View.generateViewId());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new FragmentViewHolder(container);
    }

    @Override public final void onBindViewHolder(FragmentViewHolder holder, int position) {
        long id = getItemId(position);
        Fragment f = fragments.get(id);
        if (f != null && f.isAdded()) return;
        f = createFragment(position);
        fragments.put(id, f);
        holder.getContainer().removeAllViews();
        fragmentManager.beginTransaction().add(holder.getContainer(), f, "f" + id).commitNow();
    }
}
