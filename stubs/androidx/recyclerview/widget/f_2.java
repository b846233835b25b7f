// Declaration of an androidx.recyclerview AsyncListDiffer internal (renamed, no public name) as PurchaseAdapter/PurchaseActivity inline it: works as called.
package androidx.recyclerview.widget;

import java.util.ArrayList;
import java.util.Collections;

/** The background diff of AsyncListDiffer.submitList: the new list is applied on the main thread if no newer list came. */
public class f_2 implements Runnable {
    private final h_2 differ;
    private final ArrayList newList;
    private final int generation;

    public f_2(h_2 differ, ArrayList oldList, ArrayList newList, int generation) {
        this.differ = differ;
        this.newList = newList;
        this.generation = generation;
    }

    @Override
    public void run() {
        h_2.h.execute(() -> {
            if (differ.g != generation) return;
            differ.e = newList;
            differ.f = Collections.unmodifiableList(newList);
            differ.a.a(0, newList.size());
            differ.a();
        });
    }
}
