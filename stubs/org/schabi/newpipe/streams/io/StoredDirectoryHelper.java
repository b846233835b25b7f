// Stand-in for org.schabi.newpipe.streams.io.StoredDirectoryHelper (NewPipe app code, not served here): a download folder,
// either a plain directory (file:// uri) or a Storage Access Framework tree (content:// uri).
package org.schabi.newpipe.streams.io;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;

import com.galmeVia.videodownloadermastersaver.R;
import com.nononsenseapps.filepicker.AbstractFilePickerActivity;

import java.io.File;
import java.io.IOException;

import org.schabi.newpipe.util.FilePickerActivityHelper;

public class StoredDirectoryHelper {
    private final Context context;
    private final Uri uri;
    private final File ioTree;
    private final String tag;

    public StoredDirectoryHelper(Context context, Uri path, String tag) throws IOException {
        this.context = context;
        this.uri = path;
        this.tag = tag;
        if ("content".equals(path.getScheme())) {
            ioTree = null;
        } else {
            ioTree = new File(path.getPath());
            if (!ioTree.isDirectory() && !ioTree.mkdirs()) {
                throw new IOException("Not a directory: " + ioTree);
            }
        }
    }

    public static Intent getPicker(Context ctx) {
        if (PreferenceManager.getDefaultSharedPreferences(ctx)
                .getBoolean(ctx.getString(R.string.downloads_storage_use_saf), false)) {
            return new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        return new Intent(ctx, FilePickerActivityHelper.class)
                .putExtra(AbstractFilePickerActivity.EXTRA_MODE, AbstractFilePickerActivity.MODE_DIR);
    }

    public boolean isDirect() {
        return ioTree != null;
    }

    public Uri getUri() {
        return uri;
    }

    public String getTag() {
        return tag;
    }

    public boolean isInvalidSafStorage() {
        return ioTree == null && documentId() == null;
    }

    public boolean mkdirs() {
        return ioTree == null || ioTree.isDirectory() || ioTree.mkdirs();
    }

    public long getFreeStorageSpace() {
        return ioTree != null ? ioTree.getUsableSpace() : Long.MAX_VALUE;
    }

    public StoredFileHelper createFile(String filename, String mime) {
        return createFile(filename, mime, false);
    }

    public StoredFileHelper createUniqueFile(String name, String mime) {
        return createFile(name, mime, true);
    }

    // With safe set, "name.ext" becomes "name (1).ext", "name (2).ext"... until the name is free.
    private StoredFileHelper createFile(String filename, String mime, boolean safe) {
        String name = filename;
        if (safe) {
            int dot = filename.lastIndexOf('.');
            String base = dot > 0 ? filename.substring(0, dot) : filename;
            String ext = dot > 0 ? filename.substring(dot) : "";
            for (int i = 1; findFile(name) != null; i++) {
                name = base + " (" + i + ")" + ext;
            }
        }
        try {
            if (ioTree != null) {
                File file = new File(ioTree, name);
                if (!file.exists() && !file.createNewFile()) return null;
                return new StoredFileHelper(context, uri, Uri.fromFile(file), tag);
            }
            Uri doc = DocumentsContract.createDocument(context.getContentResolver(),
                    DocumentsContract.buildDocumentUriUsingTree(uri, documentId()), mime, name);
            return doc == null ? null : new StoredFileHelper(context, uri, doc, tag);
        } catch (IOException e) {
            return null;
        }
    }

    public Uri findFile(String filename) {
        if (ioTree != null) {
            File file = new File(ioTree, filename);
            return file.exists() ? Uri.fromFile(file) : null;
        }
        Uri children = DocumentsContract.buildChildDocumentsUriUsingTree(uri, documentId());
        try (Cursor c = context.getContentResolver().query(children, new String[]{
                DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.Document.COLUMN_DISPLAY_NAME},
                null, null, null)) {
            while (c != null && c.moveToNext()) {
                if (filename.equals(c.getString(1))) {
                    return DocumentsContract.buildDocumentUriUsingTree(uri, c.getString(0));
                }
            }
        } catch (RuntimeException ignored) {
        }
        return null;
    }

    private String documentId() {
        try {
            return DocumentsContract.getTreeDocumentId(uri);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
