// Declaration of Room's EntityInsertionAdapter for WorkManager's dependency table (renamed): the constructor called.
package workdb;

import androidx.work.impl.WorkDatabase_Impl;

public class InsertionAdapter {
    public InsertionAdapter(WorkDatabase_Impl database, int kind) {
    }
}
