/*
 * Gson model whose public text field holds the caption string.
 */
package com.tortatia.mutils.downloads.insta.tv;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Caption {

    @SerializedName("text")
    public String text;

}
