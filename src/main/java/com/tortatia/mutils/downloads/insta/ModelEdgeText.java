package com.tortatia.mutils.downloads.insta;

import com.google.gson.annotations.SerializedName;

/**
 * Caption edge; getNode returns a ModeNoteText holding the text.
 */
public class ModelEdgeText{

	@SerializedName("node")
	private ModeNoteText modelNode;

	public final ModeNoteText getNode(){
		return modelNode;
	}

}
