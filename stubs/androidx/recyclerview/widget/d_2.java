// Declaration of an androidx.recyclerview AsyncListDiffer internal (renamed, no public name) as PurchaseAdapter/PurchaseActivity inline it: works as called.
package androidx.recyclerview.widget;

import java.util.concurrent.ExecutorService;

/** AsyncDifferConfig.Builder statics: a = lock, b = shared diff executor. */
public final class d_2 {
    public static final Object a = new Object();
    public static ExecutorService b;
}
