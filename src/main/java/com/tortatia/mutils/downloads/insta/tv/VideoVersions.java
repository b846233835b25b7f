package com.tortatia.mutils.downloads.insta.tv;

import c4.b_2;

/**
 * One video URL entry from an Items video_versions list.
 */
@SuppressWarnings("unused")
public class VideoVersions {

    @b_2("url")
    private String url;

    public final String getUrl() {
        return url;
    }
}
