package com.tortatia.mutils.downloads;

import c4.b_2;

public class FbVideo {
    @b_2("name")
    public String name;
    @b_2("thumbnailUrl")
    public String thumbnailUrl;
    @b_2("contentUrl")
    public String sd_Url;
}
