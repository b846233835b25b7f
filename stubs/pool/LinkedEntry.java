// Declaration of Glide's GroupedLinkedMap.LinkedEntry (renamed internal): a self-linked entry with its key and values.
package pool;

import java.util.ArrayList;

public class LinkedEntry {
    public LinkedEntry prev = this;
    public LinkedEntry next = this;
    public final PoolKey key;
    public ArrayList<Object> values;

    public LinkedEntry(PoolKey key) {
        this.key = key;
    }
}
