// Declaration of a Room entity adapter of WorkManager (renamed): the constructor called.
package dao;

import androidx.work.impl.WorkDatabase_Impl;

public class EntityAdapter {
    public EntityAdapter(WorkDatabase_Impl database, int kind) {
    }
}
