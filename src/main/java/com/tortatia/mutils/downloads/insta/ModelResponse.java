/*
 * Gson root of the parsed response; getGraphql returns the graphql object, or null when that key
 * is absent.
 */
package com.tortatia.mutils.downloads.insta;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class ModelResponse implements Serializable {

    @SerializedName("graphql")
    private ModelGraphql modelGraphql;

    public final ModelGraphql getGraphql() {
        return modelGraphql;
    }
    
}
