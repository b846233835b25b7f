/*
 * Gson model for one sidecar edge, wrapping a ModelNode under the node key.
 */
package com.tortatia.mutils.downloads.insta;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class ModelEdge implements Serializable {

    @SerializedName("node")
    private ModelNode modelNode;

    public final ModelNode getNode() {
        return modelNode;
    }
}
