/*
 * Gson model holding the auto array of DailymtAuto entries; it stays null when the JSON has no
 * auto key.
 */
package com.tortatia.mutils.downloads.dailymt;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class DailymtQuality {

    @SerializedName("auto")
    private DailymtAuto auto[];

    public final DailymtAuto[] getAuto() {
        return auto;
    }
}
