// Stand-in for org.schabi.newpipe.streams.io.StoredFileHelper (NewPipe app code, not served here): a download's target file,
// a plain file (file:// uri) or a Storage Access Framework document (content:// uri).
package org.schabi.newpipe.streams.io;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;

import com.galmeVia.videodownloadermastersaver.R;
import com.nononsenseapps.filepicker.AbstractFilePickerActivity;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import org.schabi.newpipe.util.FilePickerActivityHelper;

public class StoredFileHelper {
    private final Context context;
    private final String uri;
    private final String tag;
    private final String name;
    private final String mime;

    public StoredFileHelper(Context context, Uri parent, Uri path, String tag) throws IOException {
        this.context = context;
        this.uri = path.toString();
        this.tag = tag;
        this.name = path.getLastPathSegment();
        this.mime = null;
    }

    // A file not created yet: create() makes it as parent/filename.
    public StoredFileHelper(Uri parent, String filename, String mime, String tag) {
        this.context = null;
        this.uri = parent == null || "content".equals(parent.getScheme()) ? null
                : Uri.fromFile(new File(parent.getPath(), filename)).toString();
        this.tag = tag;
        this.name = filename;
        this.mime = mime;
    }

    public static Intent getNewPicker(Context ctx, String filename, String mimeType, Uri startingPath) {
        if (PreferenceManager.getDefaultSharedPreferences(ctx)
                .getBoolean(ctx.getString(R.string.downloads_storage_use_saf), false)) {
            Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                    .setType(mimeType).putExtra(Intent.EXTRA_TITLE, filename);
            if (startingPath != null) intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, startingPath);
            return intent;
        }
        File dir = startingPath == null || "content".equals(startingPath.getScheme())
                ? android.os.Environment.getExternalStorageDirectory() : new File(startingPath.getPath());
        return new Intent(ctx, FilePickerActivityHelper.class)
                .putExtra(AbstractFilePickerActivity.EXTRA_MODE, AbstractFilePickerActivity.MODE_NEW_FILE)
                .putExtra(AbstractFilePickerActivity.EXTRA_START_PATH, new File(dir, filename).getAbsolutePath());
    }

    public boolean isDirect() {
        return uri == null || !uri.startsWith("content:");
    }

    public Uri getUri() {
        return uri == null ? null : Uri.parse(uri);
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public boolean existsAsFile() {
        if (uri == null) return false;
        if (isDirect()) return new File(getUri().getPath()).isFile();
        try (ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(getUri(), "r")) {
            return fd != null;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    public boolean create() {
        if (uri == null || !isDirect()) return existsAsFile();
        File file = new File(getUri().getPath());
        if (file.exists()) return true;
        file.getParentFile().mkdirs();
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    public boolean canWrite() {
        if (uri == null) return false;
        if (isDirect()) return new File(getUri().getPath()).canWrite();
        return existsAsFile();
    }

    public long length() {
        if (isDirect()) return new File(getUri().getPath()).length();
        try (ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(getUri(), "r")) {
            return fd == null ? 0 : fd.getStatSize();
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    public void truncate() throws IOException {
        openStream(false).close();
    }

    public boolean delete() {
        if (isDirect()) return new File(getUri().getPath()).delete();
        try {
            return DocumentsContract.deleteDocument(context.getContentResolver(), getUri());
        } catch (IOException e) {
            return false;
        }
    }

    // An output stream over the file, appending or from the start (truncating).
    public OutputStream openStream(boolean append) throws IOException {
        if (isDirect()) return new java.io.FileOutputStream(getUri().getPath(), append);
        OutputStream out = context.getContentResolver().openOutputStream(getUri(), append ? "wa" : "wt");
        if (out == null) throw new IOException("Cannot open " + uri);
        return out;
    }
}
