// Declaration of MediaMetadataCompat.Builder (renamed, androidx.media not served): p = putString, a = the metadata Bundle, as Dispatcher uses them.
package i1;

import android.os.Bundle;

public final class d_2 {
    public final Bundle a = new Bundle();

    public d_2 p(String key, String value) {
        a.putString(key, value);
        return this;
    }
}
