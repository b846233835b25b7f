/*
 * Builds an ItemSource over the stored data, which must be a List or create throws
 * ClassCastException.
 */
package app.pager;

import app.base.BaseItems;
import app.items.ItemSource;

import java.util.List;

public final class ItemSourceFactory extends BaseItems {
    public ItemSourceFactory(Object item, int kind) {
        super(item, kind);
    }

    @Override
    public ItemSource create() {
        return new ItemSource((List) this.data);
    }
}
