// Stand-in for org.schabi.newpipe.extractor.stream.Stream (NewPipe Extractor, not served here): id, content (url), format and delivery method of a stream.
package org.schabi.newpipe.extractor.stream;

import java.io.Serializable;

import org.schabi.newpipe.extractor.MediaFormat;

public abstract class Stream implements Serializable {
    private final String id;
    private final MediaFormat mediaFormat;
    private final String content;
    private final boolean isUrl;
    private final DeliveryMethod deliveryMethod;

    protected Stream(String id, String content, boolean isUrl, MediaFormat format, DeliveryMethod deliveryMethod) {
        this.id = id;
        this.content = content;
        this.isUrl = isUrl;
        this.mediaFormat = format;
        this.deliveryMethod = deliveryMethod;
    }

    public String getId() {
        return id;
    }

    public MediaFormat getFormat() {
        return mediaFormat;
    }

    public String getContent() {
        return content;
    }

    public boolean isUrl() {
        return isUrl;
    }

    public DeliveryMethod getDeliveryMethod() {
        return deliveryMethod;
    }
}
