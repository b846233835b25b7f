/*
 * Gson model for one image candidate, exposing only its url string.
 */
package com.tortatia.mutils.downloads.insta.tv;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Candidates {

    @SerializedName("url")
    private String url;

    public final String getUrl() {
        return url;
    }
}
