package com.tortatia.mutils.downloads.pinterest;

import com.google.gson.annotations.SerializedName;

// One rendition of a pin's video.
public class PiVideo {
    @SerializedName("url")
    private String url;
    @SerializedName("thumbnail")
    private String thumbnail;

    public String url() {
        return url;
    }

    public String thumbnail() {
        return thumbnail;
    }
}
