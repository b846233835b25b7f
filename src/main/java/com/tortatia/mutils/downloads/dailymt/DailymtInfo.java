/*
 * Gson model for the top-level info object, made of a title, a map of poster strings and the
 * qualities block.
 */
package com.tortatia.mutils.downloads.dailymt;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

@SuppressWarnings("unused")
public class DailymtInfo {

    @SerializedName("posters")
    private Map<String,String> posters;

    @SerializedName("qualities")
    private DailymtQuality qualities;

    @SerializedName("title")
    private String title;

    /**
     * Returns a raw Map, so callers lose the String key and value types.
     */
    public final Map getPosters() {
        return posters;
    }

    public final DailymtQuality getQualities() {
        return qualities;
    }

    public final String getTitle() {
        return title;
    }
}
