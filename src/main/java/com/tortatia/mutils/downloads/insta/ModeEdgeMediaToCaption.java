/*
 * Gson model for edge_media_to_caption, wrapping the edges list whose entries each hold a caption
 * text node.
 */
package com.tortatia.mutils.downloads.insta;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ModeEdgeMediaToCaption implements Serializable {

	@SerializedName("edges")
	private List<ModelEdgeText> modelEdges;

	public final List<ModelEdgeText> getEdges(){
		return modelEdges;
	}
}
