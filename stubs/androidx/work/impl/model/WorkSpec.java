// Stand-in for androidx.work.impl.model.WorkSpec (WorkManager, not served here): a work item (no constraints here), with the fields a dead request-builder role copies.
package androidx.work.impl.model;

import androidx.work.c_2;
import androidx.work.i_2;

public class WorkSpec {
    public String id;
    public String workerClassName;
    public int state;
    public String inputMergerClassName;
    public i_2 input;
    public i_2 output;
    public long initialDelay;
    public long intervalDuration;
    public long flexDuration;
    public c_2 constraints = c_2.i;
    public int runAttemptCount;
    public int backoffPolicy;
    public long backoffDelayDuration;
    public long lastEnqueueTime;
    public long minimumRetentionDuration;
    public long scheduleRequestedAt;
    public boolean expedited;
    public int outOfQuotaPolicy;

    public WorkSpec() {
    }

    public WorkSpec(String id, String workerClassName) {
        this.id = id;
        this.workerClassName = workerClassName;
    }

    public boolean hasConstraints() {
        return false;
    }
}
