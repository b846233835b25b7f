package com.tortatia.mutils.downloads.insta;

import c4.b_2;

import java.io.Serializable;

/**
 * Serializable, so the ModelNode it holds must remain serializable too.
 */
@SuppressWarnings("unused")
public class ModelEdge implements Serializable {

    @b_2("node")
    private ModelNode modelNode;

    public final ModelNode getModelNode() {
        return modelNode;
    }
}
