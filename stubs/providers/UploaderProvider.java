// Declaration of Firebase datatransport's Uploader_Factory (renamed): provides nothing.
package providers;

public class UploaderProvider implements javax.inject.Provider<Object> {
    @Override
    public Object get() {
        return null;
    }
}
