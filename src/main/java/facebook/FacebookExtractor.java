package facebook;

import okhttp3.OkHttpClient;

// The HTTP client of the Facebook watch-page fetch (fb.watch and share links redirect to the page).
public final class FacebookExtractor {
    public static final OkHttpClient client = new OkHttpClient.Builder().followRedirects(true).build();

    private FacebookExtractor() {
    }
}
