package com.tortatia.mutils.downloads.insta;

import c4.b_2;

import java.io.Serializable;
import java.util.List;

/**
 * Child entries are ModelEdge items; the raw List may be null.
 */
@SuppressWarnings("unused")
public class ModelEdgeSidecarToChildren implements Serializable {

    @b_2("edges")
    private List<ModelEdge> modelEdges;

    public final List getModelEdges() {
        return modelEdges;
    }
}
