package com.tortatia.mutils.downloads.pinterest;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

// A pin's renditions by name (V_720P, V_EXP7, ...).
public class PiVideos {
    @SerializedName("video_list")
    private Map<String, PiVideo> videoList;

    public Map<String, PiVideo> videoList() {
        return videoList;
    }
}
