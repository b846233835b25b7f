package com.tortatia.mutils.downloads.insta.tv;

import c4.b_2;

/**
 * One image URL entry inside ImageVersion2's candidates list.
 */
@SuppressWarnings("unused")
public class Candidates {

    @b_2("url")
    private String url;

    public final String getUrl() {
        return url;
    }
}
