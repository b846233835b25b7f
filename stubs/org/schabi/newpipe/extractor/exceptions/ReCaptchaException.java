// Stand-in for org.schabi.newpipe.extractor.exceptions.ReCaptchaException (NewPipe Extractor, not served here): the site asked for a captcha (or rate-limited, HTTP 429).
package org.schabi.newpipe.extractor.exceptions;

public class ReCaptchaException extends ExtractionException {
    private final String url;

    public ReCaptchaException(String message, String url) {
        super(message);
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
