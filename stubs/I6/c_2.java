// Declaration of NewPipe Extractor's ItagItem (renamed): members as ResultMapper reads them.
package I6;

import java.util.Locale;
import org.schabi.newpipe.extractor.MediaFormat;

public class c_2 {
    public int id;
    public int avgBitrate;

    public MediaFormat q() {
        return null;
    }

    public String g() {
        return null;
    }

    public String h() {
        return null;
    }

    public Locale d() {
        return null;
    }

    public Object i() {
        return null;
    }
}
