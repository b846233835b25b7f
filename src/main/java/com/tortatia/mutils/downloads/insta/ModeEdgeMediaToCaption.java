package com.tortatia.mutils.downloads.insta;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * getModelEdges returns a raw List whose elements are ModelEdgeText.
 */
public class ModeEdgeMediaToCaption{

	@SerializedName("edges")
	private List<ModelEdgeText> modelEdges;

	public final List<ModelEdgeText> getEdges(){
		return modelEdges;
	}
}
