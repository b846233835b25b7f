// Declaration of RecyclerView's StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem (renamed internal): its position a.
package androidx.recyclerview.widget;

public class J0_2 {
    public int a;
}
