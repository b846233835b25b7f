// Stand-in for androidx.work.impl.model.WorkSpec (WorkManager, not served here): a work item; no constraints here.
package androidx.work.impl.model;

public class WorkSpec {
    public String id;

    public boolean hasConstraints() {
        return false;
    }
}
