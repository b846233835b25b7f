package com.tortatia.mutils.downloads.dailymt;

import c4.b_2;

import java.util.Map;

/**
 * getPosters returns a raw Map, so callers lose the String-to-String typing.
 */
@SuppressWarnings("unused")
public class DailymtInfo {

    @b_2("posters")
    private Map<String,String> posters;

    @b_2("qualities")
    private DailymtQuality qualities;

    @b_2("title")
    private String title;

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
