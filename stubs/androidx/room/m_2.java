// Declaration of Room's RoomSQLiteQuery (renamed internal; Room not served): acquire = f, bindNull = p, bindString = e.
package androidx.room;

public class m_2 {
    public static m_2 f(int argCount, String sql) {
        return new m_2();
    }

    public void p(int index) {
    }

    public void e(int index, String value) {
    }

    public void release() {
    }
}
