// Declaration of androidx.work's OneTimeWorkRequest (renamed): id a, spec b, tags c.
package androidx.work;

import java.util.Set;
import java.util.UUID;

import jobs.JobSpec;

public class t_2 {
    public UUID a;
    public JobSpec b;
    public Set<String> c;
}
