package com.tortatia.mutils.downloads.insta;

import c4.b_2;

import java.io.Serializable;

/**
 * Top-level holder; getModelGraphql returns null when nothing was assigned.
 */
@SuppressWarnings("unused")
public class ModelResponse implements Serializable {

    @b_2("graphql")
    private ModelGraphql modelGraphql;

    public final ModelGraphql getModelGraphql() {
        return modelGraphql;
    }
    
}
