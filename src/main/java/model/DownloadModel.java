package model;

import org.schabi.newpipe.extractor.stream.StreamInfo;

// What the YouTube extraction found for one watch page.
public final class DownloadModel {
    public final StreamInfo info;

    public DownloadModel(StreamInfo info) {
        this.info = info;
    }
}
