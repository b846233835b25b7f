// Declaration of an androidx.recyclerview AsyncListDiffer internal (renamed, no public name) as PurchaseAdapter/PurchaseActivity inline it: works as called.
package androidx.recyclerview.widget;

/** ListAdapter list listener (onCurrentListChanged); the adapter needs nothing more. */
public class L_2 {
    public L_2(Object adapter) {
    }

    public void a() {
    }
}
