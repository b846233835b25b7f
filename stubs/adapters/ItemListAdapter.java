// Declaration of an unidentified class that only ResultMapper's dead case 7 constructs: the constructor it calls.
package adapters;

import android.content.Context;

import java.util.List;

public class ItemListAdapter {
    public ItemListAdapter(Context context, List items) {
    }
}
