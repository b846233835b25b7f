// Stand-in for org.schabi.newpipe.extractor.exceptions.ExtractionException (NewPipe Extractor, not served here).
package org.schabi.newpipe.extractor.exceptions;

public class ExtractionException extends Exception {
    public ExtractionException(String message) {
        super(message);
    }
}
