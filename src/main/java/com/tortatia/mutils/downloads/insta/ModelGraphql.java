package com.tortatia.mutils.downloads.insta;

import c4.b_2;

import java.io.Serializable;

/**
 * The "shortcode_media" key holds the ModelShortcodeMedia; the getter may return null.
 */
@SuppressWarnings("unused")
public class ModelGraphql implements Serializable {

    @b_2("shortcode_media")
    private ModelShortcodeMedia shortcode_media;

    public final ModelShortcodeMedia getShortcodeMedia() {
        return shortcode_media;
    }
}
