// Declaration of a renamed androidx.recyclerview SortedList (as the nononsense picker / ModernAsyncTask roles inline it): a(i) = get, d = size.
package androidx.recyclerview.widget;

public class G0 {
    public int d;

    public Object a(int index) {
        return null;
    }
}
