/*
 * Gson root whose items list holds Items entries; it is null when the JSON lacks items.
 */
package com.tortatia.mutils.downloads.insta.tv;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class InstaTV {

    @SerializedName("items")
    private List<Items> items;

    public final List<Items> getItems() {
        return items;
    }

}
