// Stand-in for org.schabi.newpipe.extractor.exceptions.ReCaptchaException (NewPipe Extractor, not served here): the site asked for a captcha (or rate-limited, HTTP 429).
package org.schabi.newpipe.extractor.exceptions;

public class ReCaptchaException extends ExtractionException {
    public ReCaptchaException(String message, String url) {
        super(message);
    }
}
