/*
 * A source of pages that can build an Items, return its list and report whether it has entries.
 */
package app.pager;

import app.items.Items;

import java.util.List;

public interface PageProvider {
    Items create();

    List getItems();

    boolean hasItems();
}
