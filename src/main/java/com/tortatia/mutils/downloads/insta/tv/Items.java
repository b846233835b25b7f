/*
 * Gson model for one item, made of image candidates under image_versions2, a caption and a list of
 * video versions.
 */
package com.tortatia.mutils.downloads.insta.tv;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class Items {

    /**
     * The JSON key is image_versions2 even though the field and getter names differ.
     */
    @SerializedName("image_versions2")
    private ImageVersion2 image_version2;

    @SerializedName("caption")
    private Caption caption;

    @SerializedName("video_versions")
    private List<VideoVersions> video_versions;

    public final Caption getCaption() {
        return caption;
    }

    public final ImageVersion2 getImageVersions() {
        return image_version2;
    }

    public final List<VideoVersions> getVideoVersions() {
        return video_versions;
    }
}
