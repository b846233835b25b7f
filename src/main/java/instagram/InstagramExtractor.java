package instagram;

import okhttp3.OkHttpClient;

// The HTTP client of the Instagram post fetch (redirects followed, e.g. to the login page).
public final class InstagramExtractor {
    public static final OkHttpClient client = new OkHttpClient.Builder().followRedirects(true).build();

    private InstagramExtractor() {
    }
}
