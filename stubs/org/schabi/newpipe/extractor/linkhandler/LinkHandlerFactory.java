// Stand-in for org.schabi.newpipe.extractor.linkhandler.LinkHandlerFactory (NewPipe Extractor, not served here): accepts the
// urls its pattern matches.
package org.schabi.newpipe.extractor.linkhandler;

import java.util.regex.Pattern;

public class LinkHandlerFactory {
    private final Pattern pattern;

    public LinkHandlerFactory(String regex) {
        pattern = Pattern.compile(regex);
    }

    public boolean acceptUrl(String url) {
        return url != null && pattern.matcher(url).find();
    }
}
