package app.media.parse;

/** One DASH representation (video or audio track) of a Facebook or Instagram video. */
public final class Representation {
    public String codecs;
    public Integer height;
    public String qualityLabel;
    public String baseUrl;
    public Boolean isAudio;

    public Representation() {
    }

    // MediaInfoParser builds it as the merged record of kind 4.
    public Representation(int kind) {
    }
}
