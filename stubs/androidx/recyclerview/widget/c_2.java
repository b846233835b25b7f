// Declaration of an androidx.recyclerview AsyncListDiffer internal (renamed, no public name) as PurchaseAdapter/PurchaseActivity inline it: works as called.
package androidx.recyclerview.widget;

import java.util.concurrent.Executor;

/** AdapterListUpdateCallback (built with an adapter) or AsyncDifferConfig (built with the diff executor in a). */
public class c_2 {
    public final Object a;
    private final RecyclerView.Adapter adapter;

    public c_2(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        this.a = null;
    }

    public c_2(Executor diffExecutor) {
        this.adapter = null;
        this.a = diffExecutor;
    }

    /** Items changed from position on: the adapter redraws. */
    public void a(int position, int count) {
        adapter.notifyDataSetChanged();
    }
}
