package app.media.extract;

import com.tortatia.mutils.downloads.Streams;

import java.util.ArrayList;

// What MediaInfoParser.parsePost reads from an Instagram post page.
public final class InstaPost {
    public ArrayList<VideoVersion> videoVersions;
    public Streams streams;
    public ArrayList<String> imageUrls;
    public String code;
    public String id;
    public String pk;
    public Long takenAt;
    public String productType;
    public Integer originalWidth;
    public Integer originalHeight;
    public Boolean hasAudio;
    public String ownerId;
    public String username;
    public String fullName;
    public String profilePicUrl;
    public String hdProfilePicUrl;
    public Boolean isVerified;
    public String caption;
    public Long likeCount;
    public Long commentCount;
    public Long durationMs;
}
