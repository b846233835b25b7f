package com.tortatia.mutils.downloads.dailymt;

import c4.b_2;

/**
 * getAuto returns the stored array itself, which may be null.
 */
@SuppressWarnings("unused")
public class DailymtQuality {

    @b_2("auto")
    private DailymtAuto auto[];

    public final DailymtAuto[] getAuto() {
        return auto;
    }
}
