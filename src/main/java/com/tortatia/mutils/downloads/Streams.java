package com.tortatia.mutils.downloads;

// Holder of a post's stream lists (MediaInfoParser), a value-chain link (DownloadHelper kind 8), and the listener of the
// Facebook watch-page parse (CallbackHandler), which subclasses override.
public class Streams {
    public Object videoStreams;
    public Object audioStreams;
    public Object next;
    public Object value;

    public void onLoaded(parse.StreamInfo info) {
    }

    public void onFailed(Exception e) {
    }
}
