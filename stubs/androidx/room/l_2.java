// Declaration of Room's RoomDatabase (renamed internal; Room not served): assertNotSuspendingTransaction = b, query = h.
package androidx.room;

import android.database.Cursor;

public class l_2 {
    public void b() {
    }

    public Cursor h(m_2 query) {
        return null;
    }
}
