package com.tortatia.mutils.downloads.insta;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Caption edge; getNode returns a ModeNoteText holding the text.
 */
public class ModelEdgeText implements Serializable {

	@SerializedName("node")
	private ModeNoteText modelNode;

	public final ModeNoteText getNode(){
		return modelNode;
	}

}
