// Declaration of an androidx.recyclerview AsyncListDiffer internal (renamed, no public name) as PurchaseAdapter/PurchaseActivity inline it: works as called.
package androidx.recyclerview.widget;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/** AsyncListDiffer: a = update callback, b = config, d = list listeners, e = list, f = read-only list, g = generation. */
public class h_2 {
    public static final Executor h = r -> new Handler(Looper.getMainLooper()).post(r);
    public final c_2 a;
    public final c_2 b;
    public final List<L_2> d = new CopyOnWriteArrayList<>();
    public ArrayList e;
    public List f = Collections.emptyList();
    public int g;

    public h_2(c_2 updateCallback, c_2 config) {
        this.a = updateCallback;
        this.b = config;
    }

    /** AsyncListDiffer.submitList: the first list shows at once, later ones after the background diff. */
    public void submitList(List list) {
        int generation = ++g;
        if (list == e) return;
        ArrayList newList = list == null ? new ArrayList() : new ArrayList(list);
        if (e == null) {
            e = newList;
            f = Collections.unmodifiableList(newList);
            a.a(0, newList.size());
            a();
        } else {
            ((Executor) b.a).execute(new f_2(this, e, newList, generation));
        }
    }

    /** Tells the list listeners the current list changed. */
    public void a() {
        for (L_2 listener : d) listener.a();
    }
}
