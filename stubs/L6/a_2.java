// Declaration of NewPipe Extractor's AudioStream.Builder internals (renamed): fields and build() as ResultMapper uses them.
package L6;

import java.util.Locale;
import org.schabi.newpipe.extractor.MediaFormat;
import org.schabi.newpipe.extractor.stream.DeliveryMethod;

public class a_2 {
    public String a;
    public String b;
    public boolean c;
    public DeliveryMethod d;
    public MediaFormat e;
    public int g;
    public String h;
    public String i;
    public Locale j;
    public Object k;
    public Object l;

    public Object a() {
        return null;
    }
}
