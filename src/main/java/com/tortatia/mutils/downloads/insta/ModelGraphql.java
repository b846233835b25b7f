/*
 * Gson model for the graphql object, whose only content is the shortcode_media entry read by
 * getShortcodeMedia.
 */
package com.tortatia.mutils.downloads.insta;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class ModelGraphql implements Serializable {

    @SerializedName("shortcode_media")
    private ModelShortcodeMedia shortcode_media;

    public final ModelShortcodeMedia getShortcodeMedia() {
        return shortcode_media;
    }
}
