// Declaration of the nononsense file picker's FilePickerFragment internals (renamed): members as Dispatcher kind 0 calls them.
package app.ui.adapter;

import android.content.Context;

import java.io.File;

public class FileListFragment {
    public File pendingDirectory;
    public Object listener;
    public Context context;

    public void openDirectory(File directory) {
    }
}
