// Declaration of androidx.sqlite's SupportSQLiteOpenHelper.Callback (renamed; androidx.sqlite not served).
package helper;

public class OpenCallback {
}
