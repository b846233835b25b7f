// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (AndroidX, not served here): tells the RecyclerView stand-in its orientation.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    private int orientation;

    // The first commit also builds it without a Context.
    public LinearLayoutManager() { this(null, RecyclerView.VERTICAL, false); }

    public LinearLayoutManager(Context context) { this(context, RecyclerView.VERTICAL, false); }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) { this.orientation = orientation; }

    public int getOrientation() { return orientation; }

    public void setOrientation(int orientation) { this.orientation = orientation; }
}
