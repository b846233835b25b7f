// Declaration of androidx.work's OneTimeWorkRequest (renamed): id a, spec b, tags c.
package androidx.work;

import java.util.Set;
import java.util.UUID;

import androidx.work.impl.model.WorkSpec;

public class t_2 {
    public UUID a;
    public WorkSpec b;
    public Set<String> c;
}
