package com.tortatia.mutils.downloads.insta;

import c4.b_2;

/**
 * Holds one caption text, which is null when none was assigned.
 */
public class ModeNoteText{

	@b_2("text")
	private String text;

	public final String getText(){
		return text;
	}
}
