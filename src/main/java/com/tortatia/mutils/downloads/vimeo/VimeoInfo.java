package com.tortatia.mutils.downloads.vimeo;

import com.google.gson.annotations.SerializedName;

// Vimeo's oEmbed answer for a video page; the upload details are missing for private or password videos.
public class VimeoInfo {
    @SerializedName("video_id")
    private String videoId;
    @SerializedName("title")
    private String title;
    @SerializedName("thumbnail_url")
    private String thumbnailUrl;
    @SerializedName("upload_date")
    private String details;

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getDetails() {
        return details;
    }
}
