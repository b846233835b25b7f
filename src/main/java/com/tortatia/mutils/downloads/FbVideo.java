/*
 * Gson model for a video entry; the JSON key contentUrl is read into sd_Url.
 */
package com.tortatia.mutils.downloads;

import com.google.gson.annotations.SerializedName;

public class FbVideo {
    @SerializedName("name")
    public String name;
    @SerializedName("thumbnailUrl")
    public String thumbnailUrl;
    @SerializedName("contentUrl")
    public String sd_Url;
}
