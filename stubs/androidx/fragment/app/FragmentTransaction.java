// Stand-in for androidx.fragment.app.FragmentTransaction (AndroidX, not served here): a batch of add/replace/remove/hide/show run on commit.
package androidx.fragment.app;

import android.view.ViewGroup;
import java.util.ArrayList;

public class FragmentTransaction implements Runnable {
    private final FragmentManager manager;
    private final ArrayList<Runnable> ops = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) { this.manager = manager; }

    public FragmentTransaction add(Fragment fragment, String tag) { return add(0, fragment, tag); }

    public FragmentTransaction add(int containerViewId, Fragment fragment) { return add(containerViewId, fragment, null); }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        ops.add(() -> { fragment.containerId = containerViewId; if (tag != null) fragment.tag = tag; manager.addFragment(fragment); });
        return this;
    }

    public FragmentTransaction add(ViewGroup container, Fragment fragment, String tag) {
        ops.add(() -> fragment.container = container);
        return add(container.getId(), fragment, tag);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) { return replace(containerViewId, fragment, null); }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        ops.add(() -> { for (Fragment f : new ArrayList<>(manager.added)) if (f.containerId == containerViewId && f != fragment) manager.removeFragment(f); });
        return add(containerViewId, fragment, tag);
    }

    public FragmentTransaction remove(Fragment fragment) {
        ops.add(() -> manager.removeFragment(fragment));
        return this;
    }

    public int commit() { manager.enqueue(this); return -1; }

    public int commitAllowingStateLoss() { return commit(); }

    public void commitNow() { manager.executePendingTransactions(); run(); }

    @Override public void run() { for (Runnable op : ops) op.run(); ops.clear(); }
}
