package com.tortatia.mutils.downloads.insta;

import c4.b_2;

/**
 * Caption edge; getModelNode returns a ModeNoteText holding the text.
 */
public class ModelEdgeText{

	@b_2("node")
	private ModeNoteText modelNode;

	public final ModeNoteText getModelNode(){
		return modelNode;
	}

}
