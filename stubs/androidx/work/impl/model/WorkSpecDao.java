// Stand-in for androidx.work.impl.model.WorkSpecDao (WorkManager, not served here): looks up a WorkSpec by id.
package androidx.work.impl.model;

public interface WorkSpecDao {
    WorkSpec getWorkSpec(String id);
}
