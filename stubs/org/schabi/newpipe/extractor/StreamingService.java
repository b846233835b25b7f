// Stand-in for org.schabi.newpipe.extractor.StreamingService (NewPipe Extractor, not served here): a service's link factories.
package org.schabi.newpipe.extractor;

import org.schabi.newpipe.extractor.linkhandler.LinkHandlerFactory;

public class StreamingService {
    private final LinkHandlerFactory stream;
    private final LinkHandlerFactory channel;
    private final LinkHandlerFactory playlist;

    public StreamingService(LinkHandlerFactory stream, LinkHandlerFactory channel, LinkHandlerFactory playlist) {
        this.stream = stream;
        this.channel = channel;
        this.playlist = playlist;
    }

    public LinkHandlerFactory getStreamLHFactory() {
        return stream;
    }

    public LinkHandlerFactory getChannelLHFactory() {
        return channel;
    }

    public LinkHandlerFactory getPlaylistLHFactory() {
        return playlist;
    }
}
