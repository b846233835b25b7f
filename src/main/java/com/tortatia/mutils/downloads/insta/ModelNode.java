/*
 * Gson model for one child node; only the video URL and video flag have getters, so display_url
 * and display_resources are parsed but not exposed.
 */
package com.tortatia.mutils.downloads.insta;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public class ModelNode implements Serializable {

    @SerializedName("display_url")
    private String display_url;

    @SerializedName("video_url")
    private String video_url;

    @SerializedName("display_resources")
    private List<Object> display_resources;

    /**
     * As a primitive boolean, this reads as false when the key is absent.
     */
    @SerializedName("is_video")
    private boolean is_video;

    public final String getVideoUrl() {
        return video_url;
    }

    public final boolean isVideo() {
        return is_video;
    }
}
