// Declaration of a renamed Firebase Crashlytics internal (FileStore; the media-result role of this name is model.DownloadItem): members as the first commit calls them, trivial bodies.
package events;

public class PlayEvent {
    public Object directory;
}
