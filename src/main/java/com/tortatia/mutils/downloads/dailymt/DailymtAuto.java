package com.tortatia.mutils.downloads.dailymt;

import c4.b_2;

/**
 * No constructor or setters here, so type and url may be null.
 */
@SuppressWarnings("unused")
public class DailymtAuto {

    @b_2("type")
    private String type;

    @b_2("url")
    private String url;

    public final String getType() {
        return type;
    }

    public final String getUrl() {
        return url;
    }
}
