// Declaration of androidx SparseArrayCompat internals (renamed, no public name): the fields ServiceConnectionHandler clears.
package collection;

public class SparseValueArray {
    public int size;
    public Object[] values = new Object[0];
    public boolean garbage;
}
