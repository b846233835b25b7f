package com.tortatia.mutils.downloads.insta.tv;

import c4.b_2;

import java.util.List;

/**
 * Top-level holder; getItems returns a raw List whose elements are Items.
 */
@SuppressWarnings("unused")
public class InstaTV {

    @b_2("items")
    private List<Items> items;

    public final List getItems() {
        return items;
    }

}
