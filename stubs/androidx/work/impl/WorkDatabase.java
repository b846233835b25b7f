// Stand-in for androidx.work.impl.WorkDatabase (WorkManager, not served here): the WorkSpec DAO.
package androidx.work.impl;

import androidx.work.impl.model.WorkSpecDao;

public abstract class WorkDatabase {
    public abstract WorkSpecDao workSpecDao();
}
