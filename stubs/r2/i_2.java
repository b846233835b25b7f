// Declaration of datatransport's SchemaManager (renamed internal; Firebase not served): context, database name, schema version.
package r2;

import android.content.Context;

public class i_2 {
    public static final int d = 0;

    public i_2(Context context, String databaseName, int schemaVersion) {
    }
}
