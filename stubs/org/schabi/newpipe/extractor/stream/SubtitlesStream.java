// Stand-in for org.schabi.newpipe.extractor.stream.SubtitlesStream (NewPipe Extractor, not served here): a caption track in one format.
package org.schabi.newpipe.extractor.stream;

import java.util.Locale;

public final class SubtitlesStream extends Stream {
    private final Locale locale;

    private SubtitlesStream(Builder b) {
        super(b);
        locale = Locale.forLanguageTag(b.languageCode);
    }

    public Locale getLocale() {
        return locale;
    }

    public String getDisplayLanguageName() {
        return locale.getDisplayName(locale);
    }

    public static final class Builder extends Stream.Builder<SubtitlesStream.Builder> {
        private String languageCode;

        public Builder setLanguageCode(String languageCode) {
            this.languageCode = languageCode;
            return this;
        }

        public SubtitlesStream build() {
            return new SubtitlesStream(this);
        }
    }
}
