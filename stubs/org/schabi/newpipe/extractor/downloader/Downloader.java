// Stand-in for org.schabi.newpipe.extractor.downloader.Downloader (NewPipe Extractor, not served here): the app's HTTP layer implements execute.
package org.schabi.newpipe.extractor.downloader;

import java.io.IOException;

import org.schabi.newpipe.extractor.exceptions.ReCaptchaException;

public abstract class Downloader {
    public abstract Response execute(Request request) throws IOException, ReCaptchaException;
}
