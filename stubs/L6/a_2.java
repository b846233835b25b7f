// Declaration of NewPipe Extractor's AudioStream.Builder internals (renamed): fields and build() as ResultMapper uses them.
package L6;

import java.util.Locale;

public class a_2 {
    public String a;
    public String b;
    public boolean c;
    public org.schabi.newpipe.extractor.stream.DeliveryMethod d;
    public org.schabi.newpipe.extractor.MediaFormat e;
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
