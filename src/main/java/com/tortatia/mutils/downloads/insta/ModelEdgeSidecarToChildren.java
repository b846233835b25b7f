/*
 * Gson model for edge_sidecar_to_children, listing the edges whose nodes describe each child item.
 */
package com.tortatia.mutils.downloads.insta;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public class ModelEdgeSidecarToChildren implements Serializable {

    @SerializedName("edges")
    private List<ModelEdge> modelEdges;

    public final List<ModelEdge> getEdges() {
        return modelEdges;
    }
}
