package views;

import android.view.View;

/** Finds a child view of an inflated layout by id (what generated view bindings do). */
public final class ViewFinder {
    public static View findChildView(int id, View root) {
        return root.findViewById(id);
    }
}
