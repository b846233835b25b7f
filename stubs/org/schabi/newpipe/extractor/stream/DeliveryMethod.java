// Stand-in for org.schabi.newpipe.extractor.stream.DeliveryMethod (NewPipe Extractor, not served here).
package org.schabi.newpipe.extractor.stream;

public enum DeliveryMethod {
    PROGRESSIVE_HTTP, DASH, HLS, SS, TORRENT
}
