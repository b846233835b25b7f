// Stand-in for org.schabi.newpipe.extractor.localization.ContentCountry (NewPipe Extractor, not served here): a country code (the app stores it, nothing reads it).
package org.schabi.newpipe.extractor.localization;

public final class ContentCountry {
    public static final ContentCountry DEFAULT = new ContentCountry("GB");

    public ContentCountry(String countryCode) {
    }
}
