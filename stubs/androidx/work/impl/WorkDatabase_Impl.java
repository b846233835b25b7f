// Declaration of WorkManager's generated WorkDatabase_Impl (AndroidX, not served here): the Room database type dead roles take.
package androidx.work.impl;

public class WorkDatabase_Impl extends androidx.room.l_2 {
}
