// Declaration of a library internal (renamed, no public name) that only a dead library role of CallbackHandler uses: members as called, trivial bodies.
package androidx.core.view;

import android.net.Uri;
import android.os.Bundle;

public interface c_2 {
    void b(Uri uri);

    f_2 build();

    void f(int flags);

    void setExtras(Bundle extras);
}
