// Declaration of NewPipe Extractor's ItagInfo (renamed): getItagItem/getContent/getIsUrl as ResultMapper calls them.
package J6;

import I6.c_2;

public class a_2 {
    public c_2 h() {
        return null;
    }

    public String d() {
        return null;
    }

    public boolean g() {
        return false;
    }
}
