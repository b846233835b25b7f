package com.tortatia.mutils.downloads;

public enum VideoPlatform {
    OTHER, FACEBOOK, INSTA, TWITTER, TIKTOK, YOUTUBE, VIMEO, DAILYMOTION, PINTEREST, TUMBLR, LINE_COM, I9GAG
}
