// Stand-in for org.schabi.newpipe.extractor.stream.Stream (NewPipe Extractor, not served here): id, content (url), format and delivery method of a stream.
package org.schabi.newpipe.extractor.stream;

import java.io.Serializable;

import org.schabi.newpipe.extractor.MediaFormat;

public abstract class Stream implements Serializable {
    private final String id;
    private final MediaFormat mediaFormat;
    private final String content;
    private final DeliveryMethod deliveryMethod;

    protected Stream(String id, String content, MediaFormat format, DeliveryMethod deliveryMethod) {
        this.id = id;
        this.content = content;
        this.mediaFormat = format;
        this.deliveryMethod = deliveryMethod;
    }

    protected Stream(Builder<?> b) {
        this(b.id, b.content, b.mediaFormat, DeliveryMethod.PROGRESSIVE_HTTP);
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

    public DeliveryMethod getDeliveryMethod() {
        return deliveryMethod;
    }

    // The setters every stream's builder shares.
    @SuppressWarnings("unchecked")
    abstract static class Builder<B extends Builder<B>> {
        private String id;
        private String content;
        private MediaFormat mediaFormat;

        public B setId(String id) {
            this.id = id;
            return (B) this;
        }

        public B setContent(String content) {
            this.content = content;
            return (B) this;
        }

        public B setMediaFormat(MediaFormat mediaFormat) {
            this.mediaFormat = mediaFormat;
            return (B) this;
        }
    }
}
