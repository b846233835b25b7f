// Declaration of a renamed NewPipe Extractor YouTube info-item extractor: the constructor ResultMapper calls.
package J6;

import com.tortatia.mutils.downloads.ItemParser;

public class j {
    public j(h4.b_2 item, ItemParser timeAgoParser) {
    }
}
