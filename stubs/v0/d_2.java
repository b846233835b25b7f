// Declaration of androidx.profileinstaller's DiagnosticsCallback (renamed): members as the first commit calls them.
package v0;

import java.io.Serializable;

public interface d_2 {
    void b(int resultCode, Serializable data);

    void e();
}
