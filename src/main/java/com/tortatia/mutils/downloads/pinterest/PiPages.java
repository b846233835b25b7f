package com.tortatia.mutils.downloads.pinterest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

// One page of a story pin.
public class PiPages {
    @SerializedName("blocks")
    private List<PiBlocks> blocks;

    public List<PiBlocks> blocks() {
        return blocks;
    }
}
