// Declaration of NewPipe Extractor's ImageSuffix (renamed): suffix, height, width, resolution level as StringMapper reads them.
package O6;

import org.schabi.newpipe.extractor.Image;

public class a_2 {
    public String h() {
        return null;
    }

    public int d() {
        return 0;
    }

    public int i() {
        return 0;
    }

    public Image.ResolutionLevel g() {
        return Image.ResolutionLevel.UNKNOWN;
    }
}
