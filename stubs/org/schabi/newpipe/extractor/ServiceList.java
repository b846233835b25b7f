// Stand-in for org.schabi.newpipe.extractor.ServiceList (NewPipe Extractor, not served here): YouTube is the one service.
package org.schabi.newpipe.extractor;

import java.util.Collections;
import java.util.List;

import org.schabi.newpipe.extractor.linkhandler.LinkHandlerFactory;

public final class ServiceList {
    public static final StreamingService YouTube = new StreamingService(
            new LinkHandlerFactory("^https?://((www|m|music)\\.)?(youtube\\.com/(watch\\?|shorts/|embed/|live/|v/)|youtu\\.be/)"),
            new LinkHandlerFactory("^https?://((www|m)\\.)?youtube\\.com/(channel/|c/|user/|@)"),
            new LinkHandlerFactory("^https?://((www|m|music)\\.)?youtube\\.com/playlist\\?"));

    private ServiceList() {
    }

    public static List<StreamingService> all() {
        return Collections.singletonList(YouTube);
    }
}
