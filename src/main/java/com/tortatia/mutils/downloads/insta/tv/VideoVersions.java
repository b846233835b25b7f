/*
 * Gson model for one video version, exposing only its url string.
 */
package com.tortatia.mutils.downloads.insta.tv;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class VideoVersions {

    @SerializedName("url")
    private String url;

    public final String getUrl() {
        return url;
    }
}
