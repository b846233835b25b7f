// Declaration of Firebase datatransport's WorkInitializer_Factory (renamed into this package): provides nothing.
package com.tortatia.mutils.downloads;

public class WorkStarterProvider implements javax.inject.Provider<Object> {
    @Override
    public Object get() {
        return null;
    }
}
