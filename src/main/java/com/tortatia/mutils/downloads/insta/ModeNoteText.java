/*
 * Gson model for a caption node that carries only its text string.
 */
package com.tortatia.mutils.downloads.insta;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModeNoteText implements Serializable {

	@SerializedName("text")
	private String text;

	public final String getText(){
		return text;
	}
}
