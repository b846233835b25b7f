// Stand-in for org.schabi.newpipe.extractor.downloader.Request (NewPipe Extractor, not served here): method, url, headers, body, localization.
package org.schabi.newpipe.extractor.downloader;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.schabi.newpipe.extractor.localization.Localization;

public final class Request {
    public final String httpMethod;
    public final String url;
    public final Map<String, List<String>> headers;
    public final byte[] dataToSend;
    public final Localization localization;

    public Request(Builder builder) {
        httpMethod = builder.httpMethod;
        url = builder.url;
        headers = new LinkedHashMap<>(builder.headers);
        dataToSend = builder.dataToSend;
        localization = builder.localization;
    }

    public static final class Builder {
        public String httpMethod;
        public String url;
        public final Map<String, List<String>> headers = new LinkedHashMap<>();
        public byte[] dataToSend;
        public Localization localization;
    }
}
