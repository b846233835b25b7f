package instagram;

import okhttp3.OkHttpClient;

// The HTTP client of the Instagram post fetch (it follows redirects, e.g. to the login page).
public final class InstagramExtractor {
    public static final OkHttpClient client = new OkHttpClient();

    private InstagramExtractor() {
    }
}
