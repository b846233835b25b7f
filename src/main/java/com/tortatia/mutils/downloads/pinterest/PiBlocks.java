package com.tortatia.mutils.downloads.pinterest;

import com.google.gson.annotations.SerializedName;

// One block of a story page; video blocks hold the renditions.
public class PiBlocks {
    @SerializedName("video")
    private PiVideos video;

    public PiVideos video() {
        return video;
    }
}
