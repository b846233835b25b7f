package parse;

import com.tortatia.mutils.downloads.AppViewModelProvider;

import java.util.List;

/** What StreamExtractor.parseWatchPage read from a Facebook watch page: streams and video metadata. */
public final class StreamInfo {
    public List<app.media.parse.StreamInfo> progressiveStreams;
    // first = video representations, second = DASH manifest url, third = audio representations
    public AppViewModelProvider dashInfo;
    public List<String> spriteUris;
    public String permalinkUrl;
    public String shareableUrl;
    public Boolean isReel;
    public String ownerId;
    public String ownerName;
    public String ownerUrl;
    public Boolean ownerVerified;
    public String ownerPictureUrl;
    public Integer width;
    public Integer height;
    public String thumbnailUrl;
    public String message;
    public String title;
    public String trackTitle;
    public String albumArtUrl;
    public Long publishTime;
    public Long creationTime;
    public String videoId;
    public Long durationMs;
}
