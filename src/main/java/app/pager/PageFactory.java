/*
 * Turns a list into one of several item layouts chosen by a view-type number. The list is always
 * passed to BaseItems with a fixed second argument of 1, whatever the view type.
 */
package app.pager;

import app.base.BaseItems;
import app.items.GridItems;
import app.items.HeaderItems;
import app.items.Items;
import app.items.ListItems;

import java.util.List;

public final class PageFactory extends BaseItems {
    public final int kind;

    public PageFactory(List items, int viewType) {
        super(items, 1);
        this.kind = viewType;
    }

    @Override
    public Items create() {
        // Each call makes a new Items over the same list. For example, view type 3 gives GridItems
        // with 1. Any value outside 0 to 5 falls back to ListItems with 2.
        switch (this.kind) {
            case 0:
                return new ListItems((List) this.data, 0);
            case 1:
                return new GridItems((List) this.data, 0);
            case 2:
                return new ListItems((List) this.data, 1);
            case 3:
                return new GridItems((List) this.data, 1);
            case 4:
                return new GridItems((List) this.data, 2);
            case 5:
                return new HeaderItems((List) this.data);
            default:
                return new ListItems((List) this.data, 2);
        }
    }
}
