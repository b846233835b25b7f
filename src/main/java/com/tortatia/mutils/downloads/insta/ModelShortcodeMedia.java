/*
 * Gson model for the shortcode_media object, made of top-level display and video URLs, a video
 * flag, a title, the caption edges and, when present, the sidecar children whose nodes carry their
 * own URLs.
 */
package com.tortatia.mutils.downloads.insta;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class ModelShortcodeMedia implements Serializable {

    @SerializedName("display_url")
    private String display_url;

    @SerializedName("video_url")
    private String video_url;

    /**
     * A primitive, so a missing is_video reads as false rather than null.
     */
    @SerializedName("is_video")
    private boolean is_video;

    @SerializedName("edge_media_to_caption")
    private ModeEdgeMediaToCaption edge_media_to_caption;

    @SerializedName("title")
    private String title;

    /**
     * Stays null when the JSON has no edge_sidecar_to_children key, so callers must check it
     * before reading edges.
     */
    @SerializedName("edge_sidecar_to_children")
    private ModelEdgeSidecarToChildren edge_sidecar_to_children;

    public final ModeEdgeMediaToCaption getEdgeMediaToCaption() {
        return edge_media_to_caption;
    }

    public final ModelEdgeSidecarToChildren getEdgeSidecarToChildren() {
        return edge_sidecar_to_children;
    }

    public final String getTitle() {
        return title;
    }

    public final String getVideoUrl() {
        return video_url;
    }

    public final String getDisplayUrl() {
        return display_url;
    }

    public final boolean isVideo() {
        return is_video;
    }
}
