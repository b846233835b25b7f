package com.tortatia.mutils.downloads.insta;

import c4.b_2;

import java.util.List;

/**
 * getModelEdges returns a raw List whose elements are ModelEdgeText.
 */
public class ModeEdgeMediaToCaption{

	@b_2("edges")
	private List<ModelEdgeText> modelEdges;

	public final List getModelEdges(){
		return modelEdges;
	}
}
