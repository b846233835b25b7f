package com.tortatia.mutils.downloads.vimeo;

import com.google.gson.annotations.SerializedName;

// One progressive rendition of a Vimeo video, e.g. quality "720p".
public class VimeoVideo {
    @SerializedName("url")
    private String url;
    @SerializedName("quality")
    private String quality;

    public String getUrl() {
        return url;
    }

    public String getQuality() {
        return quality;
    }
}
