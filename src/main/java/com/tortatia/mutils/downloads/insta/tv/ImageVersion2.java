/*
 * Gson model for image_versions2, listing Candidates entries that each carry one image url.
 */
package com.tortatia.mutils.downloads.insta.tv;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class ImageVersion2 {

    @SerializedName("candidates")
    private List<Candidates> candidates;

    public final List<Candidates> getCandidates() {
        return candidates;
    }
}
