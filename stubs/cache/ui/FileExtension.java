// Declaration of Lottie's network FileExtension (Lottie not served): the cached file kinds and their extensions.
package cache.ui;

public enum FileExtension {
    JSON(".json"), ZIP(".zip"), GZIP(".gz");

    public final String extension;

    FileExtension(String extension) {
        this.extension = extension;
    }
}
