// Stand-in for org.schabi.newpipe.extractor.NewPipe (NewPipe Extractor, not served here): the app keeps NewPipe's static state
// in app.util.ServiceLocator (AppBootstrap sets its downloader and localization), so this reads it there.
package org.schabi.newpipe.extractor;

import app.util.ServiceLocator;

import org.schabi.newpipe.extractor.downloader.Downloader;
import org.schabi.newpipe.extractor.localization.Localization;

public final class NewPipe {
    private NewPipe() {
    }

    public static Downloader getDownloader() {
        return ServiceLocator.downloader;
    }

    public static Localization getPreferredLocalization() {
        return ServiceLocator.getContentLocale();
    }
}
