package com.tortatia.mutils.downloads.insta.tv;

import c4.b_2;

/**
 * text is public and has no getter, so it is read directly.
 */
@SuppressWarnings("unused")
public class Caption {

    @b_2("text")
    public String text;

}
