// Stand-in for androidx.recyclerview.widget.SortedList (AndroidX, not served here): the read side the file picker's adapter uses.
package androidx.recyclerview.widget;

import java.util.ArrayList;

public class SortedList<T> {
    private final ArrayList<T> items = new ArrayList<>();

    public T get(int index) { return items.get(index); }

    public int size() { return items.size(); }
}
