/*
 * Gson model for one entry of the auto quality list, exposing its type and url strings.
 */
package com.tortatia.mutils.downloads.dailymt;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class DailymtAuto {

    @SerializedName("type")
    private String type;

    @SerializedName("url")
    private String url;

    public final String getType() {
        return type;
    }

    public final String getUrl() {
        return url;
    }
}
