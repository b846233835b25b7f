// Declaration of a library internal (renamed or not served here) that only a dead library role of AppUtils uses: members as called.
package androidx.sqlite.db.framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** androidx.sqlite framework wrapper around a platform database. */
public class FrameworkSQLiteDatabase {
    private final SQLiteDatabase db;

    public FrameworkSQLiteDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    public Cursor query(String sql) {
        return db.rawQuery(sql, null);
    }
}
