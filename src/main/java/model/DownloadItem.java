package model;

import com.tortatia.mutils.downloads.VideoPlatform;

/** What a site fetch found: the page url, its platform, the items (DownloadEntry list, or YouTube's StreamInfo), title and thumbnail. */
public final class DownloadItem {
    public final String source;
    public final VideoPlatform platform;
    public final Object files;
    public final String title;
    public final String thumbnail;

    public DownloadItem(String source, VideoPlatform platform, Object files, String title, String thumbnail) {
        this.source = source;
        this.platform = platform;
        this.files = files;
        this.title = title;
        this.thumbnail = thumbnail;
    }

    /** The YouTube StreamInfo a YouTube result carries in files. */
    public Object getDetails() {
        return files;
    }
}
